/*
 * Declares the add-user presenter contract: submitting a new user, supplying the screen's title
 * text, and checking whether the inventory status should lock the form.
 */
package io.peldatia.android.modules.adduser.presenter

import io.peldatia.android.modules.adduser.interactor.ISCAddUserInteractor
import io.peldatia.android.modules.adduser.view.ISCAddUserView
import io.peldatia.android.modules.base.presenter.ISCPresenter

interface ISCAddUserPresenter<V : ISCAddUserView, I : ISCAddUserInteractor> : ISCPresenter<V, I> {
    fun addUser(firstName: String, lastName: String, mobileNo: String, userType: String)
    fun getTitle(): String

    fun checkInventoryStatus()
}
