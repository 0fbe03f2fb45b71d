/*
 * Contract the hand count presenter uses to load, save and send the TransactionModel, and to read
 * or set the hand count failure count and status flags.
 */
package io.peldatia.android.modules.handcount.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.services.remote.IAWSSQSHelper
import io.peldatia.android.services.remote.TransactionModel

interface ISCHandCountInteractor : ISCInteractor {
    fun getTransactionModel(): TransactionModel?
    fun sendTransaction(data: TransactionModel?, listener: IAWSSQSHelper?)
    fun saveTransaction(dataModel: TransactionModel?)
    fun getHandCountFailure(): Int
    fun isHandCountReady(): Boolean
    fun isHandCountPending(): Boolean
    fun setHandCountFailure(handCountFailure: Int)
}
