/*
 * Contract giving the congratulation presenter the stored TransactionModel and the audit decision.
 */
package io.peldatia.android.modules.handcount.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.services.remote.TransactionModel

interface ISCCongratulationInteractor : ISCInteractor {
    fun getTransactionModel(): TransactionModel?
    fun isAuditEnabled(): Boolean
}
