/*
 * Navigation events for showing camera settings or requesting the camera permission.
 */
package io.gallero.sdk.ui.view.base

import io.gallero.sdk.ui.utils.Event

sealed class PermissionEvents : Event {

    object ShowCameraPermissionSetting : PermissionEvents()
    object RequestCameraPermission : PermissionEvents()
}
