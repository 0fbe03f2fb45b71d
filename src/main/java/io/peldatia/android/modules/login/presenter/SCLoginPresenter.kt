/*
 * Drives the login screen. Email input is validated, and then the presenter requests a magic-link
 * email, signs in with email and password, or exchanges a deep-link code for credentials that feed
 * the same password sign-in. Sign-in results come back through the IAWSLoginHelper callbacks,
 * which read user details stored before signIn and save the session before navigating. It also
 * fetches a scanner license and picks ML_VISION or GALLERO, falling back to ML_VISION when the
 * Gallero license is invalid or a trial.
 */
package io.peldatia.android.modules.login.presenter

import android.content.Context
import android.util.Log
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.services.sqs.model.SendMessageResult
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.login.interactor.ISCLoginInteractor
import io.peldatia.android.modules.login.view.ISCLoginView
import io.peldatia.android.services.remote.IAWSLoginHelper
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.IDecoderHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.gallero.sap.Status
import io.gallero.sdk.barcode_scanner.GalleroBarcodeScannerSDK
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SCLoginPresenter <V : ISCLoginView, I : ISCLoginInteractor> @Inject constructor(interactor: I,
                                                                                      schedulerProvider: SchedulerProvider,
                                                                                      disposable: CompositeDisposable) :
    SCBasePresenter<V, I>(interactor = interactor,
        schedulerProvider = schedulerProvider,
        compositeDisposable = disposable), ISCLoginPresenter<V, I>, IAWSLoginHelper, IDecoderHelper {
    /**
     * Logs the id of a sent SQS message; a null result logs "null" through the safe call.
     */
    override fun onMessageSent(sendMessageResult: SendMessageResult?) {
        Log.d("onSQS: ", "Login: message Id:: ${sendMessageResult?.messageId}")
    }

    /**
     * Set by loginWithEmail before signIn starts and read back in onSessionReceived, whose
     * parameters carry only the session, pool id and client id.
     */
    private var userType: String? = null
    private var userEmail: String? = null
    private var userId: Int? = null
    private var idToken: String? = null


    /**
     * The email checks run in the same order as in loginWithEmail: empty first, then format. On
     * success the view opens email confirmation rather than showing a sent message.
     */
    fun sendMagicLink(email: String) {
        when {
            email.isEmpty() -> view?.showErrorCode(SCAppConstants.Error.EMPTY_EMAIL_ERROR.errorCode)
            !CommonUtils.isValidEmail(email) -> view?.showErrorCode(SCAppConstants.Error.INVALID_EMAIL_ERROR.errorCode)
            else -> {
                view?.showProgress()
                interactor?.run {
                    compositeDisposable.add(sendMagicLink(email)
                        .compose(schedulerProvider.composeSchedulers())
                        .subscribe({
                            view?.run {
                                hideProgress()
                                openEmailConfirmation()
                            }
                        }, {
                            view?.run {
                                hideProgress()
                                showError(it)
                            }
                        })
                    )
                }
            }
        }
    }


    fun setUrovoEnabled(isUrovoEnabled: Boolean) {
        (interactor as ISCLoginInteractor?)?.setUrovoEnabled(isUrovoEnabled)
    }

    /**
     * Reached through this presenter, which loginWithEmail passes to signIn as the helper. The
     * session is saved via completeLogin before progress is hidden and the view navigates on.
     */
    override fun onSessionReceived(userSession: CognitoUserSession, poolId: String, clientId: String) {
        completeLogin(userEmail, userSession, poolId, clientId, SCAppConstants.LoggedInMode.LOGGED_IN_MODE_LOGGED_IN, userType, userId)
        view?.hideProgress()
        view?.navigateToNextScreen()

    }

    override fun onLoginError(process: Int, exception: Exception, cause: Int, message: String) {
        view?.hideProgress()
        view?.showMessage(message)
    }

    /**
     * Checks stop at the first failure: email "" with password "" shows only EMPTY_EMAIL_ERROR,
     * and a malformed email with an empty password shows EMPTY_PASSWORD_ERROR before the format is
     * checked.
     */
    fun loginWithEmail(email: String, password: String, poolId: String, clientId: String, userType: String, userId: Int?, idToken: String?) {
        when {
            email.isEmpty() -> view?.showErrorCode(SCAppConstants.Error.EMPTY_EMAIL_ERROR.errorCode)
            password.isEmpty() -> view?.showErrorCode(SCAppConstants.Error.EMPTY_PASSWORD_ERROR.errorCode)
            !CommonUtils.isValidEmail(email) -> {
                view?.showErrorCode(SCAppConstants.Error.INVALID_EMAIL_ERROR.errorCode)
            }
            else -> {
                // Stored before signIn so that onSessionReceived can pass them to completeLogin
                // when the session arrives.
                this.userType = userType
                this.userEmail = email
                this.userId = userId
                this.idToken = idToken
                view?.showProgress()
                (interactor as ISCLoginInteractor?)?.signIn(email, password, poolId, clientId, this)
            }
        }
    }

    /**
     * Exchanges the link's code and email for credentials via authenticateMagicLink; if no result
     * arrives within 10 seconds, the timeout reaches the error callback and is shown with
     * showError.
     */
    fun loginWithDeepLink(code: String, email: String, poolId: String, clientId: String) {
        view?.showProgress()
        (interactor as ISCLoginInteractor?)?.run {
            compositeDisposable.add(authenticateMagicLink(code, email, poolId, clientId).compose(schedulerProvider.composeSchedulers())
                .timeout(10, TimeUnit.SECONDS)
                .subscribe({
                    view?.run {
                        hideProgress()
                        // The returned email, password, pool id, client id, user type, uid and
                        // IdToken are handed to loginWithEmail, which repeats the input checks
                        // before signIn.
                        loginWithEmail(it.data.email, it.data.pwd, it.data.poolId, it.data.clientID,
                            it.data.user_type, it.data.uid, it.data.IdToken)
                    }
                }, {
                    view?.run {
                        hideProgress()
                        showError(it)
                    }
                })
            )
        }
    }

    /**
     * Returns isLoggedIn2 from the interactor; the !! throws a NullPointerException when
     * interactor is null instead of returning false.
     */
    fun isRequested(): Boolean {
        return (interactor as ISCLoginInteractor?)?.isLoggedIn2()!!
    }


    /**
     * Saves the email, session, pool, client, mode, type and id through the interactor; with a
     * null interactor nothing is saved and no error is raised.
     */
    private fun completeLogin(userEmail: String?, userSession: CognitoUserSession, poolId: String, clientId: String,
                              loggedInMode: SCAppConstants.LoggedInMode, userType: String?, userId: Int?) {
        interactor?.saveUserSession(userEmail, userSession = userSession, poolId = poolId, clientId = clientId,
            loggedInMode = loggedInMode, userType = userType, userId = userId)
    }


    /**
     * Counterpart to isRequested; forwards the flag to setLoginRequested.
     */
    fun setRequested(requested: Boolean) {
        (interactor as ISCLoginInteractor?)?.setLoginRequested(requested)
    }

    /**
     * A license_key of "MLKit" selects ML_VISION. Any other value is passed through
     * extractLicenseSecret and selects GALLERO.
     */
    fun fetchScannerLicenseKey(context: Context) {
        // Progress is hidden in both callbacks, and a fetch slower than 10 seconds ends in
        // showError.
        view?.showProgress()
        (interactor as ISCLoginInteractor?)?.run {
            compositeDisposable.add(fetchLicense().compose(schedulerProvider.composeSchedulers()).timeout(10, TimeUnit.SECONDS).subscribe({
                view?.run {
                    val interactor = interactor as ISCLoginInteractor?
                    hideProgress()
                    if (it.data.license_key == "MLKit") {
                        interactor?.setScannerLibrary(SCAppConstants.ScannerLibrary.ML_VISION.type)
                    } else {
                        val licenseKey: String? = CommonUtils.extractLicenseSecret(it.data.license_key)
                        interactor?.setScannerLibrary(SCAppConstants.ScannerLibrary.GALLERO.type)
                        // extractLicenseSecret must return non-null here. The key is stored and
                        // GALLERO set before ensureScannerLicense runs, because that check may
                        // reset both.
                        saveLicenseKey(licenseKey!!)
                        // The view also receives the key, after the interactor has stored it.
                        this@SCLoginPresenter.view?.saveLicence(licenseKey)
                        ensureScannerLicense()
                    }
                    Thread.sleep(100)
                }

            }, {
                view?.run {
                    hideProgress()
                    showError(it)
                }
            }))
        }
    }

    /**
     * Reads the license through a new GalleroBarcodeScannerSDK built on the view, so the attached
     * view must be a Context or the cast throws.
     */
    private fun ensureScannerLicense() {
        (interactor as ISCLoginInteractor?)?.run {
            // The check only runs when pendingCount reports GALLERO. With ML_VISION nothing is
            // checked.
            if (getPendingCount() == SCAppConstants.ScannerLibrary.GALLERO.type) {
                // Create a new Gallero Barcode Scanner SDK instance
                val galleroSDK = GalleroBarcodeScannerSDK(view as Context)
                // Check the license status
                val licenseInfo = galleroSDK.licenseInfo
                // A trial status fails this check even when isValid() is true, so only a full
                // license keeps GALLERO selected.
                if (licenseInfo.isValid() && licenseInfo.status != Status.StatusTrial) {
                    // The SDK and the Scanning feature are licensed and ready to use
                } else {
                    // Overwrites the stored key and switches to ML_VISION, undoing what
                    // fetchScannerLicenseKey set just before.
                    saveLicenseKey("")
                    (interactor as ISCLoginInteractor?)?.setScannerLibrary(SCAppConstants.ScannerLibrary.ML_VISION.type)
                }
            }
        }
    }

    /**
     * Used by fetchScannerLicenseKey with the extracted key and by ensureScannerLicense to
     * overwrite it; it forwards to storeLicenseKey.
     */
    fun saveLicenseKey(licenseKey: String) {
        (interactor as ISCLoginInteractor?)?.storeLicenseKey(licenseKey)
    }
}
