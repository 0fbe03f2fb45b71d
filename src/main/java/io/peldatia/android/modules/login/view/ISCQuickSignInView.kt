/*
 * Callbacks for the quick sign-in screen: navigation, loader and dialog control, error display,
 * deep-link handling, a login failure signal, and a Context the presenter can use.
 */
package io.peldatia.android.modules.login.view

import android.content.Context
import android.net.Uri

import io.peldatia.android.modules.base.view.ISCView

interface ISCQuickSignInView : ISCView {

	fun navigateToNextScreen()

	fun showErrorMessage(errorMessage: String?)

	fun showLoader()

	fun getViewContext(): Context

	fun showError(throwable: Throwable)

	fun dismissDialog()

	fun handleDeepLink(uri: Uri?)

	fun onLoginFailed()
}
