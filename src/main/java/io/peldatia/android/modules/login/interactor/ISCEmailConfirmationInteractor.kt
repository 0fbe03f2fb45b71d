/*
 * Contract for the email-confirmation step: request a magic link for an address and receive the
 * reply as an RxJava Observable.
 */
package io.peldatia.android.modules.login.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.modules.login.model.SCMagicLinkResponse
import io.reactivex.Observable

interface ISCEmailConfirmationInteractor : ISCInteractor {
    fun sendMagicLink(email: String): Observable<SCMagicLinkResponse>
}
