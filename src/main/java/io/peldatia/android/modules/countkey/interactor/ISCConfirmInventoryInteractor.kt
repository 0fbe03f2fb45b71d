/*
 * Declares what the confirm-inventory step needs from its interactor: saving and comparing count
 * key details, resetting stored keys and session, setting request and hand-count failure flags,
 * and reading pending and queued SQS data.
 */
package io.peldatia.android.modules.countkey.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.modules.countkey.model.SCCountKeysResponse
import io.peldatia.android.services.local.SCSQSDB

interface ISCConfirmInventoryInteractor : ISCInteractor {
    fun saveCountKeyDetails(countKeyDetails: SCCountKeysResponse.Data?)
    fun getPendingSyncCount(): Int
    fun setCountRequested(requested: Boolean)
    fun resetCountKeys()
    fun hasActiveCountKey(): Boolean
    fun getSqsItems(): List<SCSQSDB>?
    fun setHandCountFailure(handCountFailure: Int)
    fun isDifferentCountKey(selectedCountKeyDetails: SCCountKeysResponse.Data?): Boolean
}
