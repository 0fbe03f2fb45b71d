/*
 * Contract for the mode passcode screen, letting its presenter read and set the passcode, show a
 * license key, a confirm dialog or a camera preview, stop scanning and leave the screen.
 */
package io.peldatia.android.modules.modepasscode.view

import android.content.Context
import android.view.View
import io.peldatia.android.modules.base.view.ISCView

interface ISCModePasscodeView : ISCView {
    fun getContext(): Context?
    fun hideLoading()
    fun showLicenseKey(licenseKey: String)
    fun setModePasscode(modePasscode: String)
    fun getModePasscode(): String
    fun getViewById(id: Int): View?
    fun showConfirmDialog(message: String)
    fun showCameraPreview()
    fun stopScanning()
    fun onModePasscodeAccepted()
    fun returnToDashboard()
    fun goBack()
}
