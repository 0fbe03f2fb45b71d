/*
 * Marker contract for the camera permission interactor that adds nothing to ISCInteractor.
 */
package io.peldatia.android.modules.camera.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor

interface ISCCameraPermissionInteractor : ISCInteractor {

}
