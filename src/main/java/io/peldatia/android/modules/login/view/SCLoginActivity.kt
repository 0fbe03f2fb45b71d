/*
 * Login screen where the user requests a magic-link email, switches to quick sign-in, or arrives
 * through a deep link that carries a code, pool id, client id and user, which are used to sign in
 * at once. When in-app update is enabled, a deep-link sign-in can wait for the update check:
 * pendingSignIn is set, and onUpdateAvailable finishes the login when no update exists or the user
 * skips it. The presenter is attached in onCreate and released in onDestroy. It calls back to open
 * email confirmation, store the licence, show errors or move on. Moving on leads to the Wi-Fi
 * check or count key selection screen.
 */
package io.peldatia.android.modules.login.view

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import io.peldatia.android.BuildConfig
import io.peldatia.android.R
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.commons.view.SCWifiCheckActivity
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity
import io.peldatia.android.modules.login.interactor.ISCLoginInteractor
import io.peldatia.android.modules.login.presenter.SCLoginPresenter
import io.peldatia.android.utils.AppUpdateHelper
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.NetworkUtils
import io.peldatia.android.utils.SCAppConstants

import javax.inject.Inject

class SCLoginActivity : SCBaseActivity(), ISCLoginView, AppUpdateHelper.IUpdateAvailable {

	private lateinit var app: SCApplication

	@Inject
	lateinit var mPresenter: SCLoginPresenter<ISCLoginView, ISCLoginInteractor>
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_login)

		mPresenter.attachView(this)
		// Created here so it exists before onResume or the deep-link branch calls
		// isAppUpdateAvailable.
		mAppUpdateHelper = AppUpdateHelper(this, 55555, this)
		app = application as SCApplication

		findViewById<TextView>(R.id.tvQuickSignIn).paintFlags = Paint.UNDERLINE_TEXT_FLAG
		findViewById<TextView>(R.id.tvAppVersion).text =
			getString(R.string.app_version, "24.6.1.278")

		bindClickListeners()

		userName = null

		val intent: Uri? = getIntent()?.data

		// Asks the presenter for the scanner licence key before any sign-in path starts.
		attachPresenter()

		// Sign in directly when opened from the magic-link deep link
		if (intent != null && intent.toString().contains("https://deeplink.example/login-link")) {

			// Example: a link containing "&user=jo&poolId=p1" gives "jo". If "&user=" is absent,
			// substringAfter returns the whole link string.
			userName = intent.toString().substringAfter("&user=")
				.substringBefore("&poolId")

			// These three come from standard query parsing, so each is null when its parameter is
			// missing.
			code = intent.getQueryParameter("code")
			poolId = intent.getQueryParameter("poolId")
			clientId = intent.getQueryParameter("clientId")

			findViewById<EditText>(R.id.etEmail)?.setText(userName)
			// Sign-in starts only when all four values are present; otherwise the email field is
			// only filled in.
			if (code != null && poolId != null && clientId != null && userName != null) {
				if (BuildConfig.IN_APP_UPDATE_ENABLED == true) {
					// The first callback handles a forced update. The second defers sign-in to
					// onUpdateAvailable, unless the presenter reports the update was already
					// requested (onSkipClicked sets this); in that case login runs at once.
					mPresenter.getAppUpdateStatus({
						handleForceUpdate(this@SCLoginActivity)
					}, {
						if (!mPresenter.isRequested()){
							pendingSignIn = true
							mAppUpdateHelper.isAppUpdateAvailable()
						} else {
							mPresenter.loginWithDeepLink(code!!, userName!!, poolId!!, clientId!!)
						}
					})
				} else {
					mPresenter.loginWithDeepLink(code!!, userName!!, poolId!!, clientId!!)
				}

			}
		} else {
			// Otherwise the address handed back from the email confirmation screen fills in the
			// field.
			userName = getIntent()?.getStringExtra("email_id")
			if (userName != null && !TextUtils.isEmpty(userName)) {
				findViewById<EditText>(R.id.etEmail)?.setText(userName)
			}
		}
	}

	override fun showBanner() {
		findViewById<View>(R.id.layoutBanner).visibility = View.VISIBLE
	}

	fun attachPresenter() {
		mPresenter.fetchScannerLicenseKey(this)
	}

	override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
		if (appEntersOnForeground == true) {
			mPresenter.logEvent(SCAppConstants.LogEvent.ENTER_FOREGROUND, "PROD", true)
		} else {
			mPresenter.logEvent(SCAppConstants.LogEvent.NAVIGATE_SCREEN, toString(), true)
		}
	}

	override fun hideBanner() {
		findViewById<View>(R.id.layoutBanner).visibility = View.GONE
	}

	private fun onSignInClicked(view: View) {
		if (NetworkUtils.isNetworkAvailable(this@SCLoginActivity)) {
			// hideProgress runs right after sendMagicLink returns, whatever it returned.
			mPresenter.sendMagicLink(findViewById<EditText>(R.id.etEmail)?.text.toString())
				.let {
					hideProgress()
				}
		} else {
			showErrorCode(SCAppConstants.Error.ERROR_NO_INTERNET.errorCode)
			hideProgress()
		}
	}

	private fun onQuickSignInClicked(view: View) {
		if (NetworkUtils.isNetworkAvailable(this@SCLoginActivity)) {
			navigateToQuickSignIn()
		} else {
			showErrorCode(SCAppConstants.Error.ERROR_NO_INTERNET.errorCode)
		}
	}

	private fun bindClickListeners() {
		findViewById<Button>(R.id.btnSignIn).setOnClickListener { v -> onSignInClicked(v) }
		findViewById<TextView>(R.id.tvQuickSignIn).setOnClickListener { v -> onQuickSignInClicked(v) }
	}

	override fun hideLoader() {
	}

	override fun showError(throwable: Throwable) {
		CommonUtils.showThrowableToast(this@SCLoginActivity, throwable)
	}

	override fun openEmailConfirmation() {
		val intent = Intent(this@SCLoginActivity, SCEmailConfirmationActivity::class.java)
		// The typed address goes with the intent so the confirmation screen can show it and pass
		// it back.
		intent.putExtra(
			"email_id",
			findViewById<EditText>(R.id.etEmail).text.toString()
		)
		// CLEAR_TOP is set on the intent, and finishAffinity then finishes this activity and those
		// below it that share its affinity.
		intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
		startActivity(intent)
		finishAffinity()
	}

	override fun saveLicence(licence: String) {
		app.setLicense(licence)
	}

	override fun showErrorMessage(errorMessage: String) {
		CommonUtils.showServerErrorToast(this@SCLoginActivity, errorMessage)
	}

	override fun navigateToNextScreen() {
		// A Wi-Fi connection leads to the Wi-Fi check screen; any other result goes straight to
		// count key selection.
		if (NetworkUtils.isWifiConnected(this)){
			navigateToWifiCheck()
		} else {
			navigateToCountKeySelection()
		}
	}

	fun navigateToWifiCheck(){
		val intent = Intent(this@SCLoginActivity, SCWifiCheckActivity::class.java)
		// Both target screens start in a cleared task, so pressing back cannot return to login.
		intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		startActivity(intent)
		finishAffinity()
	}

	fun navigateToCountKeySelection(){
		val intent = Intent(this@SCLoginActivity, SCCountKeySelectionActivity::class.java)
		intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		startActivity(intent)
		finishAffinity()
	}

	fun navigateToQuickSignIn(){
		startActivity(
			Intent(this@SCLoginActivity, SCQuickSignInActivity::class.java)
		)
		// Quick sign-in starts without task flags, but finishAffinity still removes this screen.
		finishAffinity()
	}

	override fun onDestroy() {
		// The presenter is released before super.onDestroy here, the reverse of the email
		// confirmation screen's order.
		mPresenter.release()
		super.onDestroy()
	}

	override fun onTagChanged(tag: String) {
	}

	/**
	 * Both outcomes finish a deferred deep-link sign-in only if pendingSignIn is set and all four
	 * values exist. The flag is cleared first so that login runs only once.
	 */
	override fun onUpdateAvailable(updateAvailable: Boolean) {
		if (updateAvailable) {
			showAppUpdateDialog(object : SCBaseActivity.CallbackBothButtons {
				override fun onUpdateClicked() {
					CommonUtils.openAppInStore(this@SCLoginActivity)
				}

				override fun onSkipClicked() {
					// Marks the prompt as handled, so later update checks in onResume skip the
					// helper and a deep link signs in directly.
					mPresenter.setRequested(true)
					if (pendingSignIn && code != null && poolId != null && clientId != null && userName != null) {
						pendingSignIn = false
						mPresenter.loginWithDeepLink(code!!, userName!!, poolId!!, clientId!!)
					}
				}
			})
		} else {
			if (pendingSignIn && code != null && poolId != null && clientId != null && userName != null) {
				pendingSignIn = false
				mPresenter.loginWithDeepLink(code!!, userName!!, poolId!!, clientId!!)
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// The Urovo flag is refreshed from the device check on every resume.
		mPresenter.setUrovoEnabled(CommonUtils.isUrovoDevice())
		onForegroundChanged(null)
		// This check also runs right after a deep-link onCreate, but here it never sets
		// pendingSignIn. It is skipped once the presenter reports the update was already
		// requested.
		if (BuildConfig.IN_APP_UPDATE_ENABLED == true) {
			mPresenter.getAppUpdateStatus({
				handleForceUpdate(this@SCLoginActivity)
			}, {
				if (!mPresenter.isRequested()) {
					mAppUpdateHelper.isAppUpdateAvailable()
				}
			})
		}
	}

	/**
	 * Deep-link values read in onCreate and kept until onUpdateAvailable can finish a deferred
	 * sign-in.
	 */
	private var userName: String? = null
	private var code: String? = null
	private var poolId: String? = null
	private var clientId: String? = null

	/**
	 * True only while a deep-link sign-in is waiting for the update check result.
	 */
	private var pendingSignIn: Boolean = false

	private lateinit var mAppUpdateHelper: AppUpdateHelper
}
