package io.peldatia.android.modules.scanfixture.presenter

import android.content.Context
import android.view.View
import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.scanfixture.interactor.ISCScanFixtureInteractor
import io.peldatia.android.modules.scanfixture.view.ISCScanFixtureView
import io.peldatia.android.utils.GalleRoHelper
import io.gallero.sdk.camera.GalleroCameraView

/**
 * Presenter contract for the fixture barcode scanning screen.
 */
interface ISCScanFixturePresenter<V : ISCScanFixtureView, I : ISCScanFixtureInteractor> :
    ISCPresenter<V, I> {
    /**
     * Returns null when no scanner helper is set up. Overrides inherit the overlay default and may
     * not restate it.
     */
    fun setupGalleRoScanner(
        context: Context,
        previewView: GalleroCameraView,
        isHardwareScannerEnabled: Boolean,
        finder_overlay: View? = null
    ): GalleRoHelper?
}
