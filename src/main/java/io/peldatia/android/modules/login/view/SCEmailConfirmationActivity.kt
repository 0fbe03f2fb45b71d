/*
 * Shows the message sent after a magic-link email is requested, and lets the user resend it or go
 * back to login. The address arrives in the "email_id" extra and fills the message text. It is
 * passed to the presenter on resend and handed back to the login screen, which uses it to fill in
 * the email field. The presenter is attached in onCreate and released in onDestroy, and it reports
 * back through showEmailSent and showError. Every resume logs a screen-navigation event.
 */
package io.peldatia.android.modules.login.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.login.interactor.ISCEmailConfirmationInteractor
import io.peldatia.android.modules.login.presenter.SCEmailConfirmationPresenter
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.NetworkUtils
import io.peldatia.android.utils.SCAppConstants

import javax.inject.Inject

class SCEmailConfirmationActivity : SCBaseActivity(), ISCEmailConfirmationView {

	/**
	 * Address read from the "email_id" extra in onCreate; both buttons reuse it.
	 */
	private var emailId: String? = null

	@Inject
	lateinit var mPresenter: SCEmailConfirmationPresenter<ISCEmailConfirmationView, ISCEmailConfirmationInteractor>

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		emailId = intent.getStringExtra("email_id")
		setContentView(R.layout.activity_email_confirmation)

		mPresenter.attachView(this)

		// The confirmation_msg string is formatted with the address as its argument.
		findViewById<TextView>(R.id.tvConfirmationMessage).text = getString(R.string.confirmation_msg, emailId)

		bindClickListeners()
	}

	override fun showBanner() {
	}

	/**
	 * Only an explicit true logs a foreground entry. False and null, which onResume passes, log a
	 * navigation event tagged with this activity's toString().
	 */
	override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
		if (appEntersOnForeground == true) {
			mPresenter.sendLog(SCAppConstants.LogEvent.ENTER_FOREGROUND, "PROD")
		} else {
			mPresenter.sendLog(SCAppConstants.LogEvent.NAVIGATE_SCREEN, toString())
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		mPresenter.release()
	}

	private fun onBackToLoginClicked(view: View) {
		val intent = Intent(this@SCEmailConfirmationActivity, SCLoginActivity::class.java)
		intent.putExtra("email_id", emailId)
		// CLEAR_TASK together with NEW_TASK starts login in a fresh task with every earlier
		// activity removed. finishAffinity then also finishes this one.
		intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		startActivity(intent)
		finishAffinity()
	}

	private fun onResendClicked(view: View) {

		// With no connection, no request is made and the no-internet error code is shown instead.
		if (NetworkUtils.isNetworkAvailable(this@SCEmailConfirmationActivity)) {
			mPresenter.sendMagicLink(emailId!!)
		} else {
			showErrorCode(SCAppConstants.Error.ERROR_NO_INTERNET.errorCode)
		}
	}

	private fun bindClickListeners() {
		findViewById<ImageView>(R.id.ivBackToLogin).setOnClickListener { v -> onBackToLoginClicked(v) }
		findViewById<Button>(R.id.btnResend).setOnClickListener { v -> onResendClicked(v) }
	}

	override fun hideBanner() {
	}

	override fun onTagChanged(tag: String) {
	}

	override fun showError(throwable: Throwable) {
		CommonUtils.showThrowableToast(this@SCEmailConfirmationActivity, throwable)
	}

	override fun hideLoader() {
	}

	/**
	 * The success text is shown through the same toast helper used for server messages.
	 */
	override fun showEmailSent() {
		CommonUtils.showServerErrorToast(this@SCEmailConfirmationActivity, getString(R.string.text_email_sent))
	}

	override fun onResume() {
		super.onResume()
		// Passing null logs a navigation event on every resume, including the first one after
		// onCreate.
		onForegroundChanged(null)
	}
}
