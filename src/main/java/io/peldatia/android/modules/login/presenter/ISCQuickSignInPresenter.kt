/*
 * Presenter contract for the quick sign-in screen that adds one operation to ISCPresenter: setting
 * up the Gallero camera scanner, which returns a GalleRoHelper or null.
 */
package io.peldatia.android.modules.login.presenter

import android.content.Context
import android.view.View
import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.login.interactor.ISCQuickSignInInteractor
import io.peldatia.android.modules.login.view.ISCQuickSignInView
import io.peldatia.android.utils.GalleRoHelper
import io.gallero.sdk.camera.GalleroCameraView

interface ISCQuickSignInPresenter <V : ISCQuickSignInView, I : ISCQuickSignInInteractor> : ISCPresenter <V, I> {
    /**
     * finder_overlay defaults to null, so callers may omit it.
     */
    fun setupGalleRoScanner(context: Context, previewView: GalleroCameraView, isHardwareScannerEnabled: Boolean, finder_overlay: View? = null): GalleRoHelper?
}
