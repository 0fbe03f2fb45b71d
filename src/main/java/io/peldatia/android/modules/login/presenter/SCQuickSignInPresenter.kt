/*
 * Drives the quick sign-in screen, where a scanned QR code or an emailed magic link signs the user
 * in. Scanner results from the Gallero helper or the ML Kit helper both reach onResult. onResult
 * checks each result for the deep-link prefix and hands any match to the view as a Uri.
 * loginWithDeepLink exchanges a code for credentials, and loginWithCredentials validates them and
 * calls signIn with this presenter as the callback. The user fields stored by loginWithCredentials
 * are read later by onSessionReceived and onLoginError, so those callbacks expect a validated
 * login to have run first.
 */
package io.peldatia.android.modules.login.presenter

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.services.sqs.model.SendMessageResult
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode

import io.peldatia.android.R
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.login.interactor.ISCQuickSignInInteractor
import io.peldatia.android.modules.login.view.ISCQuickSignInView
import io.peldatia.android.modules.scanitem.view.ScanType
import io.peldatia.android.services.camera.CameraSource
import io.peldatia.android.services.camera.GraphicOverlay
import io.peldatia.android.services.camera.IBarcodeResponse
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.remote.IAWSLoginHelper
import io.peldatia.android.utils.BarcodeModel
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.IDecoderHelper
import io.peldatia.android.utils.IGalleRoHelper
import io.peldatia.android.utils.MLCameraHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCAppConstants.Error.EMPTY_EMAIL_ERROR
import io.peldatia.android.utils.SCAppConstants.Error.EMPTY_PASSWORD_ERROR
import io.peldatia.android.utils.SCAppConstants.Error.INVALID_EMAIL_ERROR
import io.peldatia.android.utils.SCAppConstants.LogEvent
import io.peldatia.android.utils.SCAppConstants.LoggedInMode
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary
import io.peldatia.android.utils.GalleRoHelper
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.gallero.sap.SdkLicenseInfo
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.camera.GalleroCameraView

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SCQuickSignInPresenter<V : ISCQuickSignInView, I : ISCQuickSignInInteractor> @Inject constructor(
    interactor: I,
    schedulerProvider: SchedulerProvider,
    disposable: CompositeDisposable
) : SCBasePresenter<V, I>(interactor, schedulerProvider, disposable), ISCQuickSignInPresenter<V, I>,
    IBarcodeResponse, IAWSLoginHelper, IDecoderHelper, IGalleRoHelper {

    private var cameraSource: CameraSource? = null
    /**
     * The signIn callbacks receive only a session or an error, so the email, user type, id and
     * token are kept here from the last login that passed validation.
     */
    private var email: String? = null
    private var userType: String? = null
    private var userId: Int? = null
    private var idToken: String? = null

    /**
     * This is the success callback for the signIn call in loginWithCredentials. The session is
     * saved with the stored user fields before navigation, so the next screen finds it already
     * persisted.
     */
    override fun onSessionReceived(userSession: CognitoUserSession, poolId: String, clientId: String) {
        loginWithSession(email, userSession, poolId, clientId, LoggedInMode.LOGGED_IN_MODE_LOGGED_IN, userType, userId)
        sendLog(LogEvent.LOGIN_SUCCESS, getSessionId(), true)
        view?.hideProgress()
        view?.navigateToNextScreen()
    }

    override fun onLoginError(process: Int, exception: Exception, errorCode: Int, message: String) {
        // If no login has stored an email yet, the failure is logged with an empty string.
        sendLog(LogEvent.LOGIN_FAIL, email ?: "", true)
        view?.hideProgress()
        view?.showMessage(message)
    }

    fun onScanError(scanType: ScanType, message: String?) {
        view?.showLoader()
    }

    fun onCameraError(e: Exception) {
        // The camera is stopped before the message is shown, so a failing camera stops sending
        // frames while the user sees the error.
        stopCamera()
        view?.showMessage(e.message)
    }

    override fun initSdkLicense(licenseInfo: SdkLicenseInfo) {
    }

    /* Email QR code login */
    fun loginWithDeepLink(code: String, email: String, poolId: String, clientId: String) {
        view?.showProgress()
        interactor?.run {
            // If the magic-link exchange gets no reply within 10 seconds, the stream fails with a
            // timeout error and takes the error branch. Both branches hide the progress shown
            // above.
            compositeDisposable.add(authenticateMagicLink(code, email, poolId, clientId)
                .compose(schedulerProvider.composeSchedulers())
                .timeout(10, TimeUnit.SECONDS)
                .subscribe(Consumer { response ->
                    view?.run {
                        hideProgress()
                        // Credentials returned by the server go through the same checks as typed
                        // input. A bad payload therefore shows an error code instead of reaching
                        // signIn.
                        loginWithCredentials(response.data.email, response.data.pwd, response.data.poolId, response.data.clientID, response.data.user_type, response.data.uid, response.data.IdToken)
                    }
                }, Consumer { error ->
                    view?.run {
                        hideProgress()
                        showError(error)
                        onLoginFailed()
                    }
                }))
        }
    }

    /**
     * The checks run in order and each returns early, so an empty email and an empty password
     * together report only EMPTY_EMAIL_ERROR. No field is stored until every check passes.
     */
    fun loginWithCredentials(email: String, password: String, poolId: String, clientId: String, userType: String, userId: Int?, idToken: String?) {
        // Empty email check
        if (email.isEmpty()) {
            view?.showErrorCode(EMPTY_EMAIL_ERROR.errorCode)
            return
        }
        // Empty password check
        else if (password.isEmpty()) {
            view?.showErrorCode(EMPTY_PASSWORD_ERROR.errorCode)
            return
        }
        // Email format check
        else if (!CommonUtils.isValidEmail(email)) {
            view?.showErrorCode(INVALID_EMAIL_ERROR.errorCode)
            return
        }

        this.userType = userType
        this.email = email
        this.userId = userId
        this.idToken = idToken

        view?.showProgress()

        interactor?.run {
            // Passing this presenter as the callback makes the result arrive in onSessionReceived
            // or onLoginError.
            signIn(email, password, poolId, clientId, this@SCQuickSignInPresenter)
        }
    }

    fun isDeepLinkQrCode(barcodeValue: String?, symbology: SCBarcodeType?): Boolean {
        // Returns true only when the symbology is QR_CODE and the value starts with the fixed
        // deep-link prefix. For example, a QR code holding any other text returns false.
        return symbology == SCBarcodeType.QR_CODE && barcodeValue?.startsWith("https://deeplink.example/quick-sign-in")!!
    }

    private fun stopCamera() {
        cameraSource?.stop()
    }

    private fun loginWithSession(email: String?, userSession: CognitoUserSession, poolId: String, clientId: String, mode: LoggedInMode, userType: String?, userId: Int?) {
        interactor?.run {
            // The login mode and the user fields are saved together with the Cognito session and
            // pool ids.
            saveUserSession(email, userSession, poolId, clientId, mode, userType, userId)
        }
    }

    fun isPermissionRequested() : Boolean {
        return interactor?.isLoggedIn3()!!
    }

    fun setPermissionRequested(isRequested: Boolean) {
        interactor?.setQuickSignInRequested(isRequested)
    }

    /**
     * Get Scanner library type from interactor
     */
    fun getScannerLibraryType() : Int? {
        return interactor?.getPendingCount()
    }

    /**
     * Set gallero scanner
     */
    override fun setupGalleRoScanner(context: Context,
                                     previewView: GalleroCameraView,
                                     isHardwareScannerEnabled: Boolean,
                                     finderOverlayView: View?): GalleRoHelper? {
        // setup Gallero scanner
        val scannerLibType = getScannerLibraryType()
        // Returns null when a hardware scanner is enabled or the library type is not Gallero, so
        // callers must handle a null helper. Only QR codes are decoded.
        return if (scannerLibType == ScannerLibrary.GALLERO.type && !isHardwareScannerEnabled) {
            // Results go to onResult, the same entry point the ML Kit helper uses, so both
            // scanners share one deep-link check.
            GalleRoHelper(context,previewView, arrayListOf(BarcodeFormat.QR_CODE), finderOverlayView,
                null, this, 0L, null, onResult = ::onResult)
        } else null
    }

    /**
     * Create ML kit Camera helper
     * @param context
     * @param previewView
     * @param activity
     */
    internal fun createMlCameraHelper(context: Context, previewView: PreviewView, activity: AppCompatActivity): MLCameraHelper {
        // ML Kit is limited to QR codes to match the Gallero setup above.
        val barcodeScannerOptions = BarcodeScannerOptions
            .Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()

        return MLCameraHelper(activity, context,previewView, barcodeScannerOptions, null,
            null, ::onResult)
    }

    override fun onBarcodeDetected(barcode: Barcode, graphicOverlay: GraphicOverlay, symbology: ScanType) {
        // Unlike onResult, this path has no prefix check and no once-only flag: the raw value goes
        // straight to the view as a Uri.
        view?.showLoader()
        view?.handleDeepLink(Uri.parse(barcode.rawValue))
    }

    override fun onMessageSent(sendMessageResult: SendMessageResult?) {
        Log.d("onSQS: ", "QuickSignIn: message Id:: ${sendMessageResult?.messageId}")
    }

    fun onResult(barcodeInfo: BarcodeModel) {
        // The flag is set before any checks, so only the first result is handled. Later results
        // are ignored until the flag is reset, even when the first one was invalid.
        if (SCAppConstants.isInitialized.not()) {
            SCAppConstants.isInitialized = true
            //Get Scanner library type to determine for which barcode scanner view response is coming
            val scannerLibType = getScannerLibraryType()

            if (scannerLibType == ScannerLibrary.ML_VISION.type) {
                // ML Kit results carry a format code rather than an SCBarcodeType. Converting it
                // lets isDeepLinkQrCode compare symbologies, while Gallero results keep the
                // symbology they arrived with.
                val barcodeType = CommonUtils.toBarcodeType(barcodeInfo.format)
                barcodeInfo.symbology = barcodeType
            }

            if (isDeepLinkQrCode(barcodeInfo.value, barcodeInfo.symbology)) {
                // A matching code plays the success beep before the view handles the link.
                CommonUtils.playRawSound(view?.getViewContext(), R.raw.scan_success_beep)
                view?.handleDeepLink(Uri.parse(barcodeInfo.value))
            } else if (!isDeepLinkQrCode(barcodeInfo.value, barcodeInfo.symbology)) {
                //Stop scanning for scan bot
                CommonUtils.playRawSound(view?.getViewContext(), R.raw.qr_scan_invalid_beep)
                // A code without the prefix plays the invalid beep and shows the loader.
                view?.showLoader()
            }
        }
    }
}
