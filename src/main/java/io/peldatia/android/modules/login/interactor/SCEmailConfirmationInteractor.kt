/*
 * Asks for a magic link on the email-confirmation screen. The address is forwarded to the REST
 * helper inherited from SCBaseInteractor, and the helper's Observable is returned to the caller.
 */
package io.peldatia.android.modules.login.interactor

import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.modules.login.model.SCMagicLinkRequest
import io.peldatia.android.modules.login.model.SCMagicLinkResponse
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import io.reactivex.Observable
import javax.inject.Inject

class SCEmailConfirmationInteractor @Inject constructor(preferenceHelper: ISCPreferenceHelper, restApiHelper: SCRestApiHelper) :
    SCBaseInteractor(preferenceHelper, restApiHelper),
    ISCEmailConfirmationInteractor {
    /**
     * Wraps the address in SCMagicLinkRequest and returns the Observable without subscribing or
     * setting schedulers. The caller subscribes and chooses threads.
     */
    override fun sendMagicLink(email: String): Observable<SCMagicLinkResponse> {
        return apiHelper.requestMagicLink(SCMagicLinkRequest(email))
    }
}
