/*
 * Adds what the details screen needs to the base interactor: read and overwrite access to the
 * stored fixture transaction, SQS sending, the two totals and the stored audit count rows.
 */
package io.peldatia.android.modules.audit.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.services.local.SCAuditCountDB
import io.peldatia.android.services.remote.IAWSSQSHelper
import io.peldatia.android.services.remote.TransactionModel

interface ISCAuditDetailsInteractor : ISCInteractor {

    fun getFixtureStreamData(): TransactionModel?
    fun sendToSqs(model: TransactionModel?, sqsHelper: IAWSSQSHelper?)
    fun saveTransaction(transactionModel: TransactionModel?)

    fun getTotalExpected(): Double
    fun getTotalCounted(): Double

    fun getAuditCounts(): List<SCAuditCountDB>?

}
