/*
 * Contract for checking a mode passcode remotely and reading a stored mode id, which may be null.
 */
package io.peldatia.android.modules.modepasscode.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.modules.modepasscode.model.SCModePasscodeResponse
import io.reactivex.Observable

interface ISCModePasscodeInteractor : ISCInteractor {
    fun validatePasscode(modePasscode: String) : Observable<SCModePasscodeResponse>
    fun getStoredModeId():Long?
}
