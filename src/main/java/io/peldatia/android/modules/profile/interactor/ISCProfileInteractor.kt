/*
 * Profile interactor contract that adds a nullable user id lookup to ISCInteractor.
 */
package io.peldatia.android.modules.profile.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor

interface ISCProfileInteractor : ISCInteractor {

    fun getUserId(): String?

}
