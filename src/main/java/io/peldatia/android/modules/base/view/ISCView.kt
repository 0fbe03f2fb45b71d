/*
 * Declares the UI calls a screen must answer: a progress indicator, messages, error dialogs and
 * codes, the connectivity banner, and foreground changes. SCBaseFragment implements it directly,
 * and SCBaseDialogView implements it through ISCDialogView.
 */
package io.peldatia.android.modules.base.view

import androidx.annotation.StringRes

interface ISCView {
    fun showBanner()
    fun showErrorMessageDialog(message: String?, callback: SCBaseActivity.CallBackDialog?)
    fun showErrorCode(errorCode: Int)
    fun showProgress()
    fun showProgressWithResId(@StringRes resId: Int)
    fun showMessage(message: String?)
    fun hideProgress()
    fun onForegroundChanged(appEntersOnForeground: Boolean?)
    fun hideBanner()
}
