/*
 * Declares the count-key screen's interactor, which fetches count keys as an RxJava Observable,
 * sets the special QR code mode, and reads the pending-sync count and queued SQS rows.
 */
package io.peldatia.android.modules.countkey.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.modules.countkey.model.SCCountKeysResponse
import io.peldatia.android.services.local.SCSQSDB
import io.peldatia.android.utils.SCAppConstants
import io.reactivex.Observable

interface ISCCountKeyInteractor : ISCInteractor {
    fun getPendingSyncCount(): Int
    fun fetchCountKeys(): Observable<SCCountKeysResponse>
    fun setSpecialQRCodeMode(state: SCAppConstants.SpecialQRCodeMode)
    fun getSqsItems(): List<SCSQSDB>?
}
