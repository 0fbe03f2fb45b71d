/*
 * Declares what the modify-items logic needs from storage and the network: stored fixture and
 * session values, sending transactions to SQS, saving fixture stream data, and an audit-count
 * request returned as an RxJava Observable.
 */
package io.peldatia.android.modules.modifyitem.interactor

import io.peldatia.android.modules.audit.model.SCAuditCountResponse
import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.services.remote.IAWSSQSHelper
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.services.remote.TransactionModel
import io.reactivex.Observable

interface ISCModifyItemsInteractor: ISCInteractor {
    fun isAuditing(): Boolean
    /**
     * Null entries are allowed in the list.
     */
    fun sendModels(modelList: List<SQSModel?>, sqsHelper: IAWSSQSHelper?)
    val fixtureId: String?
    val fixtureStreamData: TransactionModel?
    fun submitTransaction(model: TransactionModel?, sqsHelper: IAWSSQSHelper?)
    fun saveFixtureStreamData(model: TransactionModel?)
    val isOnline: Boolean
    fun fetchAuditCount(fixtureId: String, countKey: String): Observable<SCAuditCountResponse>
    val sessionToken: String?
}
