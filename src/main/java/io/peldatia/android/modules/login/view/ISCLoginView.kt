/*
 * Callbacks the login screen exposes for navigation after sign-in, storing the licence, errors,
 * and opening email confirmation.
 */
package io.peldatia.android.modules.login.view

import io.peldatia.android.modules.base.view.ISCView

interface ISCLoginView : ISCView {

	fun navigateToNextScreen()

	fun saveLicence(licence: String)

	fun showErrorMessage(errorMessage: String)

	fun openEmailConfirmation()

	fun showError(throwable: Throwable)

	fun hideLoader()

}
