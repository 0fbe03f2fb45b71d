/*
 * Presenter contract for the camera permission screen, narrowing the base presenter's view and
 * interactor type parameters to this screen's interfaces.
 */
package io.peldatia.android.modules.camera.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.camera.interactor.ISCCameraPermissionInteractor
import io.peldatia.android.modules.camera.view.ISCCameraPermissionView

interface ISCCameraPermissionPresenter<V : ISCCameraPermissionView, I : ISCCameraPermissionInteractor>
    : ISCPresenter<V, I> {
}
