/*
 * A no-argument callback that resumes scan handling once an item's flagging decision is known,
 * handing the stored barcode, barcode type and SKU record back to the presenter's
 * handleScanResult. An "Accept" command either opens the SKU detail prompt or goes straight
 * through as accepted. Any other command is passed on with the accept flag false.
 */
package io.peldatia.android.modules.scanitem.presenter

import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsInteractor
import io.peldatia.android.modules.scanitem.model.ItemFlagging
import io.peldatia.android.modules.scanitem.view.ISCScanItemsView
import io.peldatia.android.services.local.SCSkusDB
import io.peldatia.android.services.preferences.SCBarcodeType

internal class FlaggedStatusCallback(
    private val flagging: ItemFlagging,
    private val presenter: SCScanItemsPresenter<ISCScanItemsView, ISCScanItemsInteractor>,
    private val skuDetail: SCSkusDB,
    private val barcode: String,
    private val barcodeType: SCBarcodeType,
    private val itemSN: String?
) : () -> Unit {

    override fun invoke() {
        if (flagging.command == "Accept") {
            // On the prompt path, the confirmation lambda re-enters handleScanResult with the
            // barcode the user actually scanned, the prompt-shown flag and the quantity as text; a
            // null interactor passes null additional data.
            if (presenter.shouldShowFlagPrompt(flagging)) {
                presenter.getView()?.refreshItemList()
                presenter.getView()?.showSkuDetails(
                    skuDetail,
                    barcode,
                    barcodeType,
                    presenter.interactor()?.parseJsonArray(flagging.additionalData.toString()),
                    itemSN
                ) { quantity, actualScannedBarcode ->
                    presenter.handleScanResult(
                        actualScannedBarcode,
                        barcodeType,
                        skuDetail,
                        true,
                        isAdditionalDataPromptShown = true,
                        quantity = quantity.toString()
                    )
                }
            } else {
                presenter.handleScanResult(barcode, barcodeType, skuDetail, true)
            }
        } else {
            presenter.handleScanResult(barcode, barcodeType, skuDetail, false)
        }

    }
}
