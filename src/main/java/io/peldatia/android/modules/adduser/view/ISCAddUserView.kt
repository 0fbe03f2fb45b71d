/*
 * Callbacks the add-user presenter uses to report errors, lock the form and confirm success.
 */
package io.peldatia.android.modules.adduser.view

import io.peldatia.android.modules.base.view.ISCView

interface ISCAddUserView : ISCView {
    fun showError(throwable: Throwable)

    fun setFormEnabled(allowed: Boolean)

    fun showDialog()

}
