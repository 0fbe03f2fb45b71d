/*
 * Callbacks the email confirmation screen exposes for resend results, errors and loading.
 */
package io.peldatia.android.modules.login.view

import io.peldatia.android.modules.base.view.ISCView

interface ISCEmailConfirmationView: ISCView {

	fun showError(throwable: Throwable)

	fun showEmailSent()

	fun hideLoader()
}
