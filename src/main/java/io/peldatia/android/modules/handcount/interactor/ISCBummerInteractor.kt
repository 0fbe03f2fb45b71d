/*
 * Contract through which the bummer presenter reads the stored TransactionModel, which may be
 * null.
 */
package io.peldatia.android.modules.handcount.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.services.remote.TransactionModel

interface ISCBummerInteractor : ISCInteractor {
    fun getTransactionModel(): TransactionModel?
}
