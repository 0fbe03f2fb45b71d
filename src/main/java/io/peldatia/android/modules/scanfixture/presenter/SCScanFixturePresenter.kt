/*
 * Drives the fixture-scanning screen. Decoded barcodes from the Gallero or ML Kit camera helper
 * are looked up as fixtures, the server is asked whether the fixture was already scanned, and the
 * result either begins an area or opens a dialog chosen from the audit, advanced-audit and
 * area-mode flags. onResult goes on only while the global SCAppConstants.isAuditing flag is false
 * and then sets it, so later decodes are dropped until other code clears it. Network calls are Rx
 * streams with a 10-second timeout, held in the shared compositeDisposable, that report to the
 * view. Scanner licences are fetched and applied here, and each transaction record built here is
 * logged, stored and sent through the interactor.
 */
package io.peldatia.android.modules.scanfixture.presenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView

import com.amazonaws.services.sqs.model.SendMessageResult
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode

import io.peldatia.android.R
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.scanfixture.interactor.ISCScanFixtureInteractor
import io.peldatia.android.modules.scanfixture.model.SCFixtureInstance
import io.peldatia.android.modules.scanfixture.view.ISCScanFixtureView
import io.peldatia.android.modules.scanfixture.view.SCScanFixtureActivity
import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity
import io.peldatia.android.modules.scanitem.view.ScanType
import io.peldatia.android.services.camera.CameraSource
import io.peldatia.android.services.camera.GraphicOverlay
import io.peldatia.android.services.camera.IBarcodeResponse
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.remote.TransactionData
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.utils.BarcodeModel
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.IDecoderHelper
import io.peldatia.android.utils.IGalleRoHelper
import io.peldatia.android.utils.MLCameraHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCAppConstants.AdvancedAudit
import io.peldatia.android.utils.SCAppConstants.ButtonState
import io.peldatia.android.utils.SCAppConstants.InventoryStatus
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary
import io.peldatia.android.utils.SCAppConstants.TransactionType
import io.peldatia.android.utils.GalleRoHelper
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.gallero.sap.SdkLicenseInfo
import io.gallero.sap.Status
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode_scanner.GalleroBarcodeScannerSDK
import io.gallero.sdk.camera.GalleroCameraView

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import retrofit2.HttpException

/**
 * Besides the presenter contract it implements three callback interfaces, so camera helpers and
 * SQS sends can call straight back into it; interactor and view can both be null, which is why
 * most calls use safe calls and simply do nothing without them.
 */
class SCScanFixturePresenter<V : ISCScanFixtureView, I : ISCScanFixtureInteractor> @Inject constructor(
    interactor: I, schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : SCBasePresenter<V, I>(interactor, schedulerProvider, compositeDisposable), ISCScanFixturePresenter<V, I>,
    IBarcodeResponse, IDecoderHelper, IGalleRoHelper {

    /**
     * Stopped by onError through stopCamera; while it is null, stopping does nothing.
     */
    private var cameraSource: CameraSource? = null
    /**
     * Set from the fixture's forcedAudit flag whenever a scan reaches startAreaBegin or
     * showBarcodeResult, and read back through isFixtureBalanceHandCountEnabled.
     */
    private var balanceHandCount = false
    private val TAG = SCScanFixturePresenter::class.java.simpleName

    /**
     * The interactor's stored count serves as the scan timeout; the fixed fallback is returned
     * only when no interactor is attached.
     */
    override fun getScanTimeout(): Long {
        interactor?.let { return it.getStoredCountLong()!! }
        return "5000".toLong()
    }

    /**
     * True only when audit, advanced audit and area mode are all off; checkForDuplicateFixture
     * uses it to choose how a duplicate is derived.
     */
    private fun isStandardMode(): Boolean {
        return !isAuditing() && !isAdvancedAudit() && !isAreaMode()
    }

    /**
     * The audit flag is the interactor's not-on-file state, or null without an interactor.
     */
    override fun getAuditFlag(): Boolean? {
        return interactor?.isNotOnFile()
    }

    fun isFixtureBalanceHandCountEnabled(): Boolean {
        return balanceHandCount
    }

    /**
     * Matches the status text case-insensitively against four finished statuses; on any match,
     * scanning stops and the info dialog opens. Both calls are posted to the main looper so the
     * view is touched on the UI thread whatever thread calls this.
     */
    override fun onInventoryStatusChanged() {
        val currentStatus = interactor?.getInventoryStatusText()?.lowercase(Locale.getDefault())
        val inventoryStatus: Boolean = (currentStatus == InventoryStatus.CLOSED.status.lowercase(Locale.getDefault()) ||
                currentStatus == InventoryStatus.COMPLETED.status.lowercase(Locale.getDefault())
                || currentStatus == InventoryStatus.COMPLETE.status.lowercase(Locale.getDefault())
                || currentStatus == InventoryStatus.FINALIZED_INVENTORY.status.lowercase(Locale.getDefault()))
        if (inventoryStatus) {
            Handler(Looper.getMainLooper()).post {
                view?.stopScanning()
                view?.showInfoDialog()
            }
        }
    }

    /**
     * Acts only when the SDK reports an invalid licence. On success, a Gallero-format key from the
     * server is compared with the stored secret: if none is stored or it differs, the new secret
     * is stored, passed to the view and a scan restart is scheduled. If it is identical, or the
     * key is not Gallero-format, the current SDK status is reported through
     * sendLicenceAlertToServer.
     */
    override fun initSdkLicense(licenseInfo: SdkLicenseInfo) {
        // The licence is fetched only when Gallero is the chosen scanner library.
        if (!licenseInfo.isValid() && getScannerLibraryType() == ScannerLibrary.GALLERO.type) {
            view?.showProgress()
            interactor?.let { scanInteractor ->
                compositeDisposable.add(
                    scanInteractor.fetchLicense().timeout(
                        10L, TimeUnit.SECONDS).compose(schedulerProvider.composeSchedulers())
                        .subscribe({
                            view?.apply {
                                val galleroLicence = licenseInfo.status.name
                                // Read before any update, so it holds the key that was in use when
                                // the fetch started.
                                val currentLicence = this@SCScanFixturePresenter.interactor?.getStoredLicenceKey()
                                this.hideProgress()
                                if (CommonUtils.isGalleRoLicense(it.data.license_key)) {
                                    if (currentLicence.isNullOrEmpty() && currentLicence.isNullOrBlank() && currentLicence == null) {
                                        this@SCScanFixturePresenter.interactor?.storeLicenseKey(
                                            CommonUtils.extractLicenseSecret(it.data.license_key))
                                        // Reads back what was just stored, so the view gets the
                                        // extracted secret rather than the raw server value.
                                        view?.setLicenseKey(getStoredLicenceKey())
                                        view?.scheduleScanRestart()
                                    } else {
                                        if (currentLicence == CommonUtils.extractLicenseSecret(it.data.license_key)) {
                                            sendLicenceAlertToServer("GalleRo licence status: $galleroLicence")
                                        } else {
                                            this@SCScanFixturePresenter.interactor?.storeLicenseKey(
                                                CommonUtils.extractLicenseSecret(it.data.license_key))
                                            view?.setLicenseKey(getStoredLicenceKey())
                                            view?.scheduleScanRestart()
                                        }
                                    }
                                } else {
                                    sendLicenceAlertToServer("GalleRo licence status: $galleroLicence")
                                }
                            }
                        }, {
                            view?.apply {
                                this.hideProgress()
                                // HTTP errors show the message parsed from the error body; other
                                // failures, or a body that yields null, fall back to the generic
                                // problem string, which is read through the view cast to
                                // SCScanFixtureActivity.
                                val error = (if (it is HttpException) CommonUtils.parseErrorMessage(it.response()?.errorBody()) else null)
                                    ?: (view as SCScanFixtureActivity).getString(R.string.common_problem_msg)
                                this.showMessage(error)
                            }
                        })
                )
            }
        }
    }

    /**
     * Callback for the sendTransaction calls that pass this presenter; it only logs the returned
     * message id.
     */
    override fun onMessageSent(sendMessageResult: SendMessageResult?) {
        Log.d("onSQS: ", "Fixture: message Id:: ${sendMessageResult?.messageId}")
    }

    /**
     * Scanning stops before the barcode is shown, so one detection is displayed per scan.
     */
    override fun onBarcodeDetected(barcode: Barcode, graphicOverlay: GraphicOverlay, scanType: ScanType) {
        view?.apply {
            stopScanning()
            showScannedBarcode(barcode)
        }
    }

    /**
     * The camera source is stopped before the exception message reaches the view.
     */
    override fun onError(e: Exception) {
        stopCamera()
        view?.showError(e.message)
    }

    override fun onScanTypeMessage(scanType: ScanType, message: String?) {
    }

    private fun stopCamera() {
        cameraSource?.stop()
    }

    /**
     * Shared result callback for both camera helpers. For ML Kit the numeric format is first
     * mapped to an SCBarcodeType; Gallero results keep the symbology they arrive with.
     */
    fun onResult(obj: BarcodeModel) {
        if (!SCAppConstants.isAuditing) {
            SCAppConstants.isAuditing = true
            if (getScannerLibraryType() == ScannerLibrary.ML_VISION.type) {
                val symbology = CommonUtils.toBarcodeType(obj.format)
                obj.symbology = symbology
            }
            view?.stopScanning()
            onBarcodeScanned(obj.value, obj.symbology)
        }
    }

    /**
     * The fixture lookup is synchronous. A found fixture plays positive feedback. A manual entry
     * waits for the confirmation callback and then checks the fixture's own instance id, while a
     * camera scan checks the raw value. An unknown value hides the progress shown at the start,
     * plays negative feedback and reports an invalid scan.
     */
    override fun onBarcodeScanned(barcodeValue: String?, barcodeType: SCBarcodeType?) {
        view?.showProgressWithResId(R.string.please_wait)
        val fixture = interactor?.lookupFixture(barcodeValue, barcodeType)
        if (fixture != null) {
            view?.playScanFeedback(true)
            if (barcodeType == SCBarcodeType.MANUAL) {
                view?.showBarcodeConfirmation(fixture.fixtureInstanceId) {
                    checkForDuplicateFixture(fixture.fixtureInstanceId, barcodeType, fixture)
                }
            } else {
                checkForDuplicateFixture(barcodeValue, barcodeType, fixture)
            }
        } else {
            Log.d("show-dialog: ", "invalid fixture")
            view?.hideProgress()
            view?.playScanFeedback(false)
            view?.showErrorResource(R.string.invalid_scan)
        }
    }

    /**
     * The defaults (not duplicate, unused, audit incomplete, count 0.00) pass on unchanged when
     * the response has no data or the call fails with anything but HTTP 400, so those cases go
     * ahead as a fresh scan.
     */
    override fun checkForDuplicateFixture(barcodeValue: String?, barcodeType: SCBarcodeType?, fId: SCFixtureInstance) {
        var isDuplicateScan = false
        var isUsed = false
        var auditComplete = false
        var numb = 0.00
        interactor?.let { scanInteractor ->
            compositeDisposable.add(
                scanInteractor.checkDuplicateFixture(barcodeValue).timeout(
                    10L,
                    TimeUnit.SECONDS
                ).compose(schedulerProvider.composeSchedulers()).subscribe(
                    { response ->
                        view?.apply {
                            this.hideProgress()
                            response?.data?.let { fixtureResponseData ->
                                isDuplicateScan = if (isStandardMode() || getAuditFlag() == true) {
                                    !fixtureResponseData.isUnUsed
                                } else {
                                    fixtureResponseData.NUMB > 0.00
                                }
                                // Audit details are copied only in audit or advanced-audit mode;
                                // other modes keep the defaults.
                                if (isAuditing() || isAdvancedAudit()) {
                                    auditComplete = fixtureResponseData.auditComplete
                                    isUsed = fixtureResponseData.isUsed
                                    numb = fixtureResponseData.NUMB
                                }
                            }
                            resumePostDuplicateCheck(barcodeValue, barcodeType, isDuplicateScan, fId, false, auditComplete, isUsed, numb)
                        }
                    },
                    { throwable ->
                        val errorCode: Int? = if (throwable is HttpException) throwable.response()?.code() else 0
                        view?.apply {
                            this.hideProgress()
                            // Non-HTTP failures give code 0 and an HTTP error with no response
                            // gives null, so both continue with the defaults; only 400 sends the
                            // user back to the dashboard.
                            if (errorCode != null && errorCode == 400) {
                                showReturnToDashboardDialog()
                            } else {
                                resumePostDuplicateCheck(barcodeValue, barcodeType, isDuplicateScan, fId, false, auditComplete, isUsed, numb)
                            }
                        }
                    })
            )
        }
    }

    override fun isAuditing(): Boolean {
        return interactor?.isAuditMode() ?: false
    }

    /**
     * Unlike initSdkLicense, this fetch runs whatever the current licence state. A failure only
     * hides the progress.
     */
    override fun checkLicense() {
        view?.showProgress()
        interactor?.let { scanInteractor ->
            compositeDisposable.add(
                scanInteractor.fetchLicense().timeout(
                    10L, TimeUnit.SECONDS).compose(schedulerProvider.composeSchedulers())
                    .subscribe(
                        {
                            view?.apply {
                                this.hideProgress()
                                // The literal "MLKit" key is never applied to Gallero, even if it
                                // passes the validity check.
                                if (it.data.license_key != "MLKit" && CommonUtils.isGalleRoLicense(it.data.license_key)) {
                                    applyScannerLicence(ScannerLibrary.GALLERO, it.data.license_key)
                                }
                            }
                        },
                        {
                            view?.hideProgress()
                        }
                    )
            )
        }
    }

    /**
     * Combines the duplicate result with the current modes to choose between beginning the area
     * and showing a result dialog.
     */
    private fun resumePostDuplicateCheck(
        barcodeValue: String?, barcodeType: SCBarcodeType?,
        isDuplicateScan: Boolean, fId: SCFixtureInstance,
        sameUserAudit: Boolean, auditComplete: Boolean, isUsed: Boolean, numb: Double
    ) {
        view?.hideProgress()
        val isAuditing = interactor?.isAuditMode() ?: false
        val isAdvancedAudit = interactor?.isModifyMode() ?: false
        val isInventoryOpen = interactor?.hasPendingChanges() ?: false
        // In area mode an unseen fixture begins the area. Otherwise, advanced audit begins it only
        // for a used fixture. With advanced audit off, the expression reduces to: audit mode
        // begins it only for a duplicate, and plain mode only for a fresh scan. Because && binds
        // tighter than ||, audit on with a duplicate gives true, and audit off with no duplicate
        // also gives true.
        val isStandardReceiving = if (isAreaMode()) !isDuplicateScan else {
            if (isAdvancedAudit) isUsed else isDuplicateScan && (isAuditing || isAdvancedAudit) || !isDuplicateScan && !isAuditing && !isAdvancedAudit
        }
        // Kept as a lambda so it can run at once or be handed to the re-audit dialog to run later.
        val executeAction: () -> Unit = {
            if (isStandardReceiving) startAreaBegin(barcodeValue, barcodeType, fId.forcedAudit)
            else showBarcodeResult(barcodeValue, barcodeType, isDuplicateScan, fId.forcedAudit, isAuditing, isUsed, numb)
        }
        // The re-audit dialog is shown only when all four hold: pending changes, audit complete,
        // audit mode and a duplicate scan.
        if (isInventoryOpen && auditComplete && isAuditing && isDuplicateScan) {
            view?.showReAuditDialog(barcodeValue, barcodeType, executeAction)
        } else {
            executeAction()
        }
    }

    /**
     * An active second button maps to CLICKED_IN; false, or no interactor, gives CLICKED_OUT.
     */
    override fun getButtonState(): ButtonState {
        return if (interactor?.isSecondButtonActive() == true) ButtonState.CLICKED_IN else ButtonState.CLICKED_OUT
    }

    /**
     * Same mapping, taken from the first button.
     */
    override fun getPreviousButtonState(): ButtonState {
        return if (interactor?.isFirstButtonActive() == true) ButtonState.CLICKED_IN else ButtonState.CLICKED_OUT
    }

    /**
     * The checks run in order: the pending flag wins over modify mode, modify mode wins over unit
     * count, and scan progress is shown only when none holds.
     */
    override fun beginArea(barcodeValue: String?, barcodeType: SCBarcodeType?) {
        if (interactor?.getPendingFlag() == true) view?.showScanner()
        else if (interactor?.isModifyMode() == true) view?.openModifyItems()
        else if (interactor?.isUnitCount() == true) view?.showUnitCountDialog(barcodeValue, barcodeType)
        else view?.showScanProgress()
    }

    /**
     * isAuditMode is compared with true, so null behaves like false. A duplicate comes first;
     * then, in audit mode, an unused fixture opens the audit-area dialog and a used one with a
     * count of zero or less offers to abandon it; everything else shows the plain result.
     */
    private fun showBarcodeResult(barcodeValue: String?, barcodeType: SCBarcodeType?,
                                  isDuplicate: Boolean, isBalanceHandCount: Boolean, isAuditMode: Boolean?,
                                  isUsed: Boolean, itemCount: Double) {
        balanceHandCount = isBalanceHandCount
        view?.stopScanning()
        if (isDuplicate) {
            if (isAreaMode()) view?.showPreviouslyUnitCountedDialog(barcodeValue, barcodeType)
            else view?.showAlreadyScannedDialog(barcodeValue, barcodeType)
        } else if (!isUsed && isAuditMode == true) {
            view?.showAuditAreaDialog(barcodeValue, barcodeType, isAuditMode)
        } else if (isUsed && itemCount <= 0.00 && isAuditMode == true) {
            view?.showAbandonAreaDialog(barcodeValue, barcodeType, isAuditMode)
        } else {
            view?.showBarcodeResult(barcodeValue, barcodeType, isAuditMode)
        }
    }

    /**
     * Returns a helper only for the Gallero library with the hardware scanner off; every other
     * case gives null. The view receives the stored licence key before the helper is built, and
     * only QR codes are decoded.
     */
    override fun setupGalleRoScanner(context: Context, previewView: GalleroCameraView,
                                     isHardwareScannerEnabled: Boolean, finder_overlay: View?): GalleRoHelper? {
        return when (getScannerLibraryType()) {
            ScannerLibrary.GALLERO.type -> {
                if (!isHardwareScannerEnabled) {
                    val barcodeFormats = arrayListOf(BarcodeFormat.QR_CODE)
                    view?.setLicenseKey(getStoredLicenceKey())
                    // Decodes go to onResult, so they pass the same gate as ML Kit results.
                    GalleRoHelper(context, previewView, barcodeFormats, finder_overlay, null, this, 0L, null) { onResult(it) }
                } else null
            }
            else -> null
        }
    }

    /**
     * Builds the ML Kit helper, whose decodes are also routed into onResult.
     */
    internal fun createMLCameraHelper(context: Context, mlBarcodeView: PreviewView, appCompatActivity: AppCompatActivity): MLCameraHelper {
        // The ML Kit scanner is limited to QR codes, like the Gallero path.
        val options = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
        return MLCameraHelper(appCompatActivity, context, mlBarcodeView, options, null, null) { onResult(it) }
    }

    /**
     * Sends the message as a licence alert. On success the view's current Gallero licence key is
     * shown; on failure, the parsed or generic error.
     */
    private fun sendLicenceAlertToServer(errorMsg: String) {
        view?.showProgress()
        interactor?.let { scanInteractor ->
            compositeDisposable.add(scanInteractor.fetchLicenceAlert(errorMsg).timeout(
                10L, TimeUnit.SECONDS).compose(schedulerProvider.composeSchedulers())
                    .subscribe(
                        {
                            view?.apply {
                                this.hideProgress()
                                this.showMessage(this.getGalleroLicenseKey())
                            }
                        },
                        {
                            view?.apply {
                                this.hideProgress()
                                this.showMessage(
                                    (if (it is HttpException) CommonUtils.parseErrorMessage(it.response()?.errorBody()) else null)
                                        ?: (view as SCScanFixtureActivity).getString(R.string.common_problem_msg)
                                )
                            }
                        }
                    )
            )
        }
    }

    /**
     * Only the Gallero branch acts. The extracted secret goes to the view, then a new SDK instance
     * built with the view as Context reports the licence, and the view's key is shown only when
     * that licence is valid or its status is okay.
     */
    private fun applyScannerLicence(libraryType: ScannerLibrary, license: String) {
        when (libraryType) {
            ScannerLibrary.GALLERO -> {
                view?.setLicenseKey(CommonUtils.extractLicenseSecret(license))
                val info = GalleroBarcodeScannerSDK(view as Context).licenseInfo
                if (info.isValid() || info.status == Status.StatusOkay) {
                    view?.apply {
                        getGalleroLicenseKey()?.let { showMessage(it) }
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun restoreSession() {
        interactor?.stopSubscription()
    }

    /**
     * The shared amounts are zeroed first so the new area starts from nothing. An AREA_BEGIN
     * transaction is then recorded with the picture-flow check on and a count of 0.00, and
     * beginArea chooses the next screen.
     */
    private fun startAreaBegin(barcodeValue: String?, barcodeType: SCBarcodeType?, isBalanceHandCount: Boolean) {
        setAmount(0.00)
        SCScanItemsActivity.scannedQuantity = 0.00
        // Later screens read this value through isFixtureBalanceHandCountEnabled.
        this.balanceHandCount = isBalanceHandCount
        recordTransaction(barcodeValue, barcodeType, TransactionType.AREA_BEGIN, true, 0.00)
        view?.logBatteryInfo()
        beginArea(barcodeValue, barcodeType)
    }

    override fun logout() {
        interactor?.clearPreferencesAndStorage()
    }

    override fun setButtonState(state: ButtonState) {
        interactor?.setButtonState(state)
    }

    override fun setAuditEnabled(isEnabled: Boolean) {
        interactor?.setCountEnabled(isEnabled)
    }

    override fun setFlashEnabled(enabled: Boolean) {
        interactor?.setScanEnabled(enabled)
    }

    override fun initMlKit() {
        interactor?.clearFixtureDataForLogs()
    }

    override fun loadFixtureInstances() {
        interactor?.refreshStreamState()
    }

    override fun isBackButtonEnabled(): Boolean {
        return interactor?.isCompleted()!!
    }

    override fun isAreaMode(): Boolean {
        return interactor?.isUnitCount()!!
    }

    /**
     * Advanced audit is the interactor's modify mode; without an interactor it is false.
     */
    override fun isAdvancedAudit(): Boolean {
        return interactor?.isModifyMode() ?: false
    }

    /**
     * A session is restorable when its id differs, ignoring case, from the NOT_APPLICABLE marker;
     * without an interactor it is false.
     */
    override fun shouldRestoreSession(): Boolean {
        return interactor?.let {
            it.getSessionId().lowercase(Locale.getDefault()) != AdvancedAudit.NOT_APPLICABLE.type.lowercase(Locale.getDefault())
        } ?: false
    }

    override fun getFixtureInstances(): List<SCFixtureInstance>? {
        return interactor?.getFixtureInstances()
    }

    /**
     * Reports the interactor's pending-sync state, or false without an interactor.
     */
    override fun isFlashEnabled(): Boolean {
        return interactor?.isSyncPending() ?: false
    }

    override fun getStoredLicenceKey(): String {
        return interactor?.getStoredLicenceKey()!!
    }

    /**
     * The environment the screen's header names. This is the production build (its Dagger
     * factories are the PRODRelease ones), which is none of the test environments, and it does
     * not change while the app runs.
     */
    fun isUat(): Boolean = false

    fun isStaging(): Boolean = false

    fun isDevelopment(): Boolean? = false

    fun isTrial(): Boolean = false

    /** Nothing in the production build depends on the header having been set. */
    fun setEnvironmentChanged(changed: Boolean) {}

    override fun getScannerLibraryType(): Int? {
        return interactor?.getScannerLibrary()
    }

    /**
     * Builds one TransactionModel, logs it and saves it to the log store; an AREA_BEGIN record is
     * also saved as stream data. In the pending picture flow, both ids come from the stored stream
     * data and nothing is sent. Otherwise the last transaction id becomes the previous one, a new
     * key is built from the timestamp and barcode, and the model is sent with this presenter as
     * the SQS callback.
     */
    fun recordTransaction(
        barcodeValue: String?, barcodeType: SCBarcodeType?,
        transactionType: TransactionType, checkPictureFlow: Boolean, multiQuantityCount: Double?
    ) {
        val storeId = interactor?.getStoreId()?.toInt()
        val userId = interactor?.getNumericUserId()
        val customerName = interactor?.getCustomerName()
        // resID is 1 only when checkPictureFlow is on and the pending flag is set; with
        // checkPictureFlow off it is 0 whatever the flag.
        val resID = if (checkPictureFlow) {
            if (interactor?.getPendingFlag()!!) 1 else 0
        } else 0
        val isAuditing = if (isAuditing()) 1 else 0
        // The user agent is null when no last timestamp is stored.
        val userAgent = interactor?.getLastTimestamp()?.let {
            CommonUtils.buildUserAgent((it), interactor?.getLastBarcode())
        }
        val lastTimestamp = interactor?.getLastTimestamp()
        val timestamp = interactor?.getCurrentUtcTimestamp()
        val transNo: String?
        val prevNo: String?
        if (resID == 1) {
            transNo = interactor?.getStreamData()?.transactionid
            prevNo = interactor?.getStreamData()?.previoustransactionid
        } else {
            prevNo = interactor?.getLastTransactionId()
            transNo = interactor?.buildRecordKey(timestamp, barcodeValue, barcodeValue)
        }
        // The action comes from the transaction type together with whichever transaction number
        // was chosen above.
        val action = interactor?.findTransactionId(transactionType.type, transNo)
        // A blank fixture instance id only shows a message; the record is still built with it.
        if (interactor?.getFixtureInstanceId()?.isBlank() == true) {
            view?.showFixtureNullMessage()
        }
        val streamDateTime = interactor?.getFixtureInstanceId()
        val countKey = interactor?.getAwsCountKey()
        // Arguments are positional: the barcode value fills two slots, a missing barcode type
        // becomes an empty name, and multiQuantityCount is formatted and then parsed back to a
        // Double.
        val transactionData = TransactionData("", transactionType.type, streamDateTime, timestamp, storeId, userId,
            barcodeValue, barcodeType?.barcodeName ?: "",
            "", 1, countKey, customerName, userAgent,
            "", barcodeValue,
            "", isAuditing, null,
            lastTimestamp, CommonUtils.formatDecimal(multiQuantityCount).toDouble())
        val transactionModel = TransactionModel(1, 139358, transNo, prevNo, action, transactionData)
        Log.d("SQS Data>>>>", transactionModel.toString())
        interactor?.saveLogData(transactionModel)
        if (transactionType == TransactionType.AREA_BEGIN) {
            interactor?.saveStreamData(transactionModel)
        }
        // Records from the pending picture flow stop here, saved locally but not sent.
        if (resID != 0) return
        interactor?.sendTransaction(transactionModel, this)
    }
}
