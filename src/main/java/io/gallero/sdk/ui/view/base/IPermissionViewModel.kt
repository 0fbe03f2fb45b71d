/*
 * Exposes camera permission results as a flow, plus a call to activate the permission.
 */
package io.gallero.sdk.ui.view.base

import kotlinx.coroutines.flow.SharedFlow

interface IPermissionViewModel {

    val permissionFlow: SharedFlow<Boolean>

    fun activateCameraPermission()

}
