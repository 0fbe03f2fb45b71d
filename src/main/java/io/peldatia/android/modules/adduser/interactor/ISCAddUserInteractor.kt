/*
 * Declares the add-user operation, which delivers the server's reply through an Observable stream.
 */
package io.peldatia.android.modules.adduser.interactor

import io.peldatia.android.modules.adduser.model.SCAddUserResponse
import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.reactivex.Observable

interface ISCAddUserInteractor: ISCInteractor {

  fun addUser(name: String, email: String, userType: String): Observable<SCAddUserResponse>
}
