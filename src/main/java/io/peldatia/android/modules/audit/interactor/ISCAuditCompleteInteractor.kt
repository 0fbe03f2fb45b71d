/*
 * Adds what the audit-complete screen needs to the base interactor: the saved fixture transaction,
 * the audit gate, SQS sending and an audit-count check.
 */
package io.peldatia.android.modules.audit.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.services.remote.IAWSSQSHelper
import io.peldatia.android.services.remote.TransactionModel

interface ISCAuditCompleteInteractor : ISCInteractor {

    fun getFixtureStreamData(): TransactionModel?
    fun isAuditEnabled(): Boolean
    fun sendToSqs(model: TransactionModel?, sqsHelper: IAWSSQSHelper?)

    fun getAdvancedAuditType(): String
    fun auditCountsMatch(): Boolean

}
