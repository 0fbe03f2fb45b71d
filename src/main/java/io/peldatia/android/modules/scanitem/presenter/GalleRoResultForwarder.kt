package io.peldatia.android.modules.scanitem.presenter

import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsInteractor
import io.peldatia.android.modules.scanitem.view.ISCScanItemsView
import io.peldatia.android.utils.BarcodeModel

/**
 * Sends GalleRo results into onResult, the same entry point MLResultForwarder uses.
 */
internal class GalleRoResultForwarder(
    private val presenter: SCScanItemsPresenter<*, *>
) : (BarcodeModel) -> Unit {

    override fun invoke(barcodeModel: BarcodeModel) {
        presenter.onBarcodeModelDetected(barcodeModel)
    }
}
