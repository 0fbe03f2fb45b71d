/*
 * Adds separate preview start, preview stop and release to basic camera control.
 */
package io.gallero.sdk.ui

interface ILegacyCameraController: ICameraViewController {
    fun startPreview()
    fun stopPreview()
    fun release()
}
