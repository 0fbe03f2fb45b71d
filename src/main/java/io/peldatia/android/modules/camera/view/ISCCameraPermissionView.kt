/*
 * View contract for the camera permission screen, adding one readiness callback.
 */
package io.peldatia.android.modules.camera.view

import io.peldatia.android.modules.base.view.ISCView

interface ISCCameraPermissionView : ISCView {
    fun onViewReady()
}
