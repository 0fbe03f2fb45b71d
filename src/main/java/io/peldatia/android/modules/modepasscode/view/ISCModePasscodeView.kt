package io.peldatia.android.modules.modepasscode.view

import android.content.Context
import io.peldatia.android.modules.base.view.ISCView

interface ISCModePasscodeView : ISCView {
    fun showMessage(message: String)
    /**
     * Nullable, so callers must check the context before using it.
     */
    fun getContext(): Context?
    fun getEnteredPasscode(): String
    fun hideLoading()
    fun showLicenseKey(licenseKey: String)
    fun setModePasscode(modePasscode: String)
}
