/*
 * Callbacks that report the scanner library check result and show or clear an error.
 */
package io.peldatia.android.modules.login.view

import io.peldatia.android.modules.base.view.ISCView

interface ISCUserNameView : ISCView {

	fun onScannerLibChecked(isScannerLibSame: Boolean)

	fun showError(throwable: Throwable)

	fun hideError()
}
