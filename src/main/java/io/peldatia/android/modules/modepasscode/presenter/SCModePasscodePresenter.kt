/*
 * Drives a passcode screen that reads a QR code from one of two camera scanners, sends the scanned
 * passcode for validation and keeps the GalleRo scanner licence current. Scanner setup returns a
 * helper that calls back into onResult, which hands the first supported QR value to the view
 * through setModePasscode. verifyPasscode then validates the passcode on the interactor, plays a
 * success or error sound and either accepts it or shows the returned message. initSdkLicense
 * fetches a licence when the current one is invalid, and either stores the fetched key or reports
 * the licence status through sendLicenceAlertToServer. Every network call is added to the shared
 * CompositeDisposable passed to the base presenter.
 */
package io.peldatia.android.modules.modepasscode.presenter

import android.content.Context
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import com.amazonaws.services.sqs.model.SendMessageResult
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import io.peldatia.android.R
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.modepasscode.interactor.ISCModePasscodeInteractor
import io.peldatia.android.modules.modepasscode.view.ISCModePasscodeView
import io.peldatia.android.modules.modepasscode.view.SCModePasscodeFragment
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.utils.BarcodeModel
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.IDecoderHelper
import io.peldatia.android.utils.IGalleRoHelper
import io.peldatia.android.utils.MLCameraHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.GalleRoHelper
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.gallero.sap.SdkLicenseInfo
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.camera.GalleroCameraView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Serves as both the screen presenter and the decoder and GalleRo helper callback, so scanner
 * helpers can be given this object or its onResult directly.
 */
class SCModePasscodePresenter<V : ISCModePasscodeView, I : ISCModePasscodeInteractor> @Inject
internal constructor(interactor: I, schedulerProvider: SchedulerProvider, disposable: CompositeDisposable) :
    SCBasePresenter<V, I>(interactor, schedulerProvider, disposable), ISCModePasscodePresenter<V, I>,
    IDecoderHelper , IGalleRoHelper {


  fun releaseInteractor() {
    // Does nothing if the interactor is already null.
    interactor?.clearPreferencesAndStorage()
  }

  internal fun setupMLScanner(context: Context, mlBarcodeView: PreviewView, appCompatActivity: AppCompatActivity): MLCameraHelper {
    val options = BarcodeScannerOptions.Builder()
      .setBarcodeFormats(256) // QR code format
      .build()
    // Passes onResult as the decode callback, so ML camera results go through the same
    // isInitialized gate as GalleRo results.
    return MLCameraHelper(appCompatActivity, context, mlBarcodeView, options, null, null, ::onResult)
  }

  fun isSupportedBarcodeType(barcodeType: SCBarcodeType?, context: Context): Boolean {
    // Only QR_CODE is accepted; any other type, including null, plays the error sound and returns
    // false.
    return if (barcodeType == SCBarcodeType.QR_CODE) {
      true
    } else {
      CommonUtils.playRawSound(context, R.raw.error_ding)
      false
    }
  }

  fun verifyPasscode(modePasscode: String, context: Context) {
    // The cast is nullable, so a missing view turns every later fragment call into a no-op instead
    // of a crash.
    val fragment = view as SCModePasscodeFragment?
    fragment?.returnToDashboard()
    interactor?.let { interactor ->
      compositeDisposable.add(interactor.validatePasscode(modePasscode)
        .compose(schedulerProvider.composeSchedulers())
        .subscribe({
          // goBack runs in both the success and error handlers, so it happens whatever the outcome
          // of the request.
          fragment?.goBack()
          val message = it.message
          // A missing data block counts as an invalid passcode, because only an explicit true
          // passes this comparison.
          val isPasscodeValid = it.data?.passcodeIsValid == true
          if (isPasscodeValid) {
            CommonUtils.playRawSound(context, R.raw.success_ding)
            fragment?.onModePasscodeAccepted()
          } else if (!isPasscodeValid) {
            CommonUtils.playRawSound(context, R.raw.error_ding)
            // An invalid passcode with no message plays the error sound but shows no dialog.
            message?.let { messageValue -> fragment?.showConfirmDialog(messageValue)
            }
          }
        }, {
          fragment?.goBack()
          // HTTP failures show the message parsed from the error body; any other failure falls
          // back to the generic error string.
          val defaultErrorMessage = if (it is HttpException) {
            CommonUtils.parseErrorMessage(it.response()?.errorBody())
          } else {
            fragment?.getString(R.string.error_message)
          }
          defaultErrorMessage?.let { message ->
            fragment?.showConfirmDialog(message)
          }
        })
      )
    }
  }

  override fun initSdkLicense(licenseInfo: SdkLicenseInfo) {
    // This only acts when the licence is invalid and GalleRo is the selected library.
    if (!licenseInfo.isValid() &&
      getScannerLibraryType() == SCAppConstants.ScannerLibrary.GALLERO.type
    ) {
      view?.showProgress()
      interactor?.let { interactor ->
        compositeDisposable.add(
          interactor.fetchLicense()
            .compose(schedulerProvider.composeSchedulers())
            .timeout(10, TimeUnit.SECONDS)
            .subscribe({ response ->
              view?.let { it ->
                val scannedItemCount = this@SCModePasscodePresenter.interactor?.getScannedItemCountText()
                it.hideProgress()
                // A fetched key that is not a GalleRo licence is reported with the current licence
                // status.
                if (CommonUtils.isGalleRoLicense(response.data.license_key)) {
                  // A stored key that differs from the fetched one is replaced; an equal one means the licence itself is bad
                  if (scannedItemCount?.isNotEmpty() == true ||
                    scannedItemCount?.isNotBlank() == true ||
                    scannedItemCount != null) {
                    if (scannedItemCount == CommonUtils.extractLicenseSecret(response.data.license_key)) {
                      sendLicenceAlertToServer("GalleRo licence status: ${licenseInfo.status.name}")
                    } else {
                      this@SCModePasscodePresenter.interactor?.storeLicenseKey(CommonUtils.extractLicenseSecret(response.data.license_key))
                      view?.showLicenseKey(getModePasscode())
                      view?.hideLoading()
                    }
                  } else {
                    this@SCModePasscodePresenter.interactor?.storeLicenseKey(CommonUtils.extractLicenseSecret(response.data.license_key))
                    view?.showLicenseKey(getModePasscode())
                    view?.hideLoading()
                  }
                } else {
                  sendLicenceAlertToServer("GalleRo licence status: ${licenseInfo.status.name}")
                }
              }
            }, { error ->
              view?.let {
                it.hideProgress()
                val errorMessage = (if (error is HttpException) {
                  CommonUtils.parseErrorMessage(error.response()?.errorBody())
                } else {
                  null
                }) ?: (view as SCModePasscodeFragment).getString(R.string.error_message)
                it.showMessage(errorMessage)
              }
            })
        )
      }
    }
  }

  override fun setupGalleRoScanner(context: Context, previewView: GalleroCameraView, isHardwareScannerEnabled: Boolean, finder_overlay: View?): GalleRoHelper? {
    // The GalleRo helper is built only when GalleRo is the selected library and no hardware
    // scanner is enabled; otherwise the caller gets null.
    return if (getScannerLibraryType() == SCAppConstants.ScannerLibrary.GALLERO.type && ! isHardwareScannerEnabled) {
      val barcodeFormats: ArrayList<BarcodeFormat> = arrayListOf(
        BarcodeFormat.QR_CODE
      )
      view?.showLicenseKey(getModePasscode())
      // Passes this presenter to the helper along with onResult, so decoded codes return to this
      // class.
      GalleRoHelper(context, previewView, barcodeFormats, finder_overlay, null, this, 0L, null, onResult = ::onResult)
    } else {
      null
    }
  }

  override fun onMessageSent(sendMessageResult: SendMessageResult?) {
    // A null result logs the text null rather than failing.
    Log.d("onSQS: ", "ModePasscode: message Id:: ${sendMessageResult?.messageId}")
  }

  private fun sendLicenceAlertToServer(statusCode: String) {
    view?.showProgress()
    interactor?.let { interactor ->
      compositeDisposable.add(
        interactor.fetchLicenceAlert(statusCode)
          .compose(schedulerProvider.composeSchedulers())
          .timeout(10, TimeUnit.SECONDS)
          .subscribe({
            view?.let { view ->
              view.hideProgress()
              // Here view is the lambda parameter, so this shows the view's own getModePasscode
              // value, not the presenter's.
              view.showMessage(view.getModePasscode())
            }
          }, {
            view?.let { view ->
              view.hideProgress()
              val defaultErrorMessage = (if (it is HttpException) {
                CommonUtils.parseErrorMessage(it.response()?.errorBody())
              } else {
                null
              }) ?: (view as SCModePasscodeFragment).getString(R.string.error_message)
              view.showMessage(defaultErrorMessage)
            }
          })
      )
    }
  }

  fun onResult(obj: BarcodeModel) {
    // The shared flag is set before the type check, so only the first result is handled, even if
    // it is unsupported, until other code resets it.
    if (!SCAppConstants.isInitialized) {
      SCAppConstants.isInitialized = true
      if (getScannerLibraryType() == SCAppConstants.ScannerLibrary.ML_VISION.type) {
        // Results from the ML library carry a raw format that is mapped to a symbology here;
        // GalleRo results keep the symbology they came with.
        obj.symbology = CommonUtils.toBarcodeType(obj.format)
      }

      // With no view or context, canBeShown falls back to false and the value is dropped without a
      // sound.
      val canBeShown = view?.getContext()?.applicationContext?.let { context ->
        isSupportedBarcodeType(obj.symbology, context)
      } ?: false

      if (canBeShown) {
        val qrData = obj.value
        view?.setModePasscode(qrData)
      }
    }
  }

  fun getScannerLibraryType(): Int? {
    // The scanner library type is read from getPendingCount and compared elsewhere with the
    // ScannerLibrary type values.
    return interactor?.getPendingCount()
  }

  fun getModePasscode(): String {
    // This throws a NullPointerException when either the interactor or the scanned item count
    // is null.
    return interactor?.getScannedItemCountText()!!
  }

  fun getTimeoutMillis(): Long {
    // getStoredModeId throws if it returns null; the constant 5000 is returned only when the
    // interactor itself is null.
    interactor?.let { return it.getStoredModeId()!! }
    return "5000".toLong()
  }
}
