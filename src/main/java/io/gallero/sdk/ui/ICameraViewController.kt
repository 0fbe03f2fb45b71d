/*
 * Basic camera control: starting, stopping and switching the flash on or off.
 */
package io.gallero.sdk.ui

interface ICameraViewController {
    fun startCamera()
    fun stopCamera()
    fun setFlashEnabled(flash: Boolean)
}
