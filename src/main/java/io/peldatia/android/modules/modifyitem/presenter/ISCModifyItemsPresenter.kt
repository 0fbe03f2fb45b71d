/*
 * Presenter contract for modify-items, generic over view and interactor types to fit the base
 * presenter, adding a builder for SQS transaction models from item and barcode data.
 */
package io.peldatia.android.modules.modifyitem.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.modifyitem.interactor.ISCModifyItemsInteractor
import io.peldatia.android.modules.modifyitem.view.ISCModifyItemsView
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.utils.SCAppConstants

interface ISCModifyItemsPresenter<V : ISCModifyItemsView, I : ISCModifyItemsInteractor> : ISCPresenter<V, I> {
    /**
     * Quantity is 1.0 when omitted; the result is nullable.
     */
    fun prepareSQSTransactionModel(
        transactionType: SCAppConstants.TransactionType,
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        description: String?,
        sku: String?,
        quantity: Double? = 1.0
    ): TransactionModel?
}
