package io.peldatia.android.modules.scanitem.presenter

import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsInteractor
import io.peldatia.android.modules.scanitem.view.ISCScanItemsView
import io.peldatia.android.utils.BarcodeModel

/**
 * Sends ML scanner results into onResult, the same entry point GalleRoResultForwarder uses.
 */
internal class MLResultForwarder(
    private val presenter: SCScanItemsPresenter<*, *>
) : (BarcodeModel) -> Unit {

    override fun invoke(barcodeModel: BarcodeModel) {
        presenter.onBarcodeModelDetected(barcodeModel)
    }
}
