/*
 * Presenter contract for the mode-passcode view, typed by its view and interactor. It extends the
 * base presenter with a single call that binds a GalleRo scanner to a camera preview.
 */
package io.peldatia.android.modules.modepasscode.presenter

import android.content.Context
import android.view.View
import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.modepasscode.interactor.ISCModePasscodeInteractor
import io.peldatia.android.modules.modepasscode.view.ISCModePasscodeView
import io.peldatia.android.utils.GalleRoHelper
import io.gallero.sdk.camera.GalleroCameraView

interface ISCModePasscodePresenter<V : ISCModePasscodeView, I : ISCModePasscodeInteractor> : ISCPresenter<V, I> {

    /**
     * finder_overlay defaults to null, so callers may omit it. The nullable return lets an
     * implementation report no helper.
     */
    fun setupGalleRoScanner(
        context: Context,
        previewView:GalleroCameraView,
        isHardwareScannerEnabled: Boolean,
        finder_overlay: View? = null
    ): GalleRoHelper?
}
