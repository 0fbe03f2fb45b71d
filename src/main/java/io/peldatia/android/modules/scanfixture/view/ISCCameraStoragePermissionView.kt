package io.peldatia.android.modules.scanfixture.view

import io.peldatia.android.modules.base.view.ISCView

/**
 * View contract for the permission screen.
 */
interface ISCCameraStoragePermissionView : ISCView {
    fun onPermissionRevoked()
}
