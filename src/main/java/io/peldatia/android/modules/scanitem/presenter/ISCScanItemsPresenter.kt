package io.peldatia.android.modules.scanitem.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsInteractor
import io.peldatia.android.modules.scanitem.view.ISCScanItemsView
import io.peldatia.android.services.local.SCSkusDB
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.utils.SCAppConstants

/**
 * Contract for the scan-items screen presenter, with the view and interactor types it works with.
 */
interface ISCScanItemsPresenter<V : ISCScanItemsView, I : ISCScanItemsInteractor> : ISCPresenter<V, I> {
    /**
     * Defaults: no serial-number alert shown yet and no serial number known. skuDetail is the only
     * argument that cannot be null.
     */
    fun checkFlaggedStatus(
        specialProcessing: Int?,
        actualScannedBarcode: String?,
        barcodeType: SCBarcodeType?,
        skuDetail: SCSkusDB,
        isSNAlertShown: Boolean = false,
        itemSN: String? = null,
    )

    /**
     * quantity defaults to null when the caller has none.
     */
    fun performKinesisStreaming(
        transactionType: SCAppConstants.TransactionType,
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        description: String?,
        sku: String?,
        quantity: Double? = null,
    )

    /**
     * There are two overloads, and the second adds serialNo before quantity. Both may return null,
     * so callers must handle a missing model.
     */
    fun prepareSQSTransactionModel(
        transactionType: SCAppConstants.TransactionType,
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        description: String?,
        sku: String?,
        quantity: Double? = null
    ): TransactionModel?

    fun prepareSQSTransactionModel(
        transactionType: SCAppConstants.TransactionType,
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        description: String?,
        sku: String?,
        serialNo: String?,
        quantity: Double? = null
    ): TransactionModel?
}
