package io.peldatia.android.modules.scanfixture.view

import com.google.mlkit.vision.barcode.common.Barcode
import io.peldatia.android.modules.base.view.ISCView
import io.peldatia.android.services.preferences.SCBarcodeType

/**
 * View contract for fixture scanning. Barcode values and types may be null.
 */
interface ISCScanFixtureView : ISCView {
    fun showScannedBarcode(barcode: Barcode?)
    /**
     * The callback is for the view to run once the barcode is confirmed.
     */
    fun showBarcodeConfirmation(barcodeValue: String?, callback: () -> Unit)
    fun showScanner()
    fun showBarcodeResult(barcodeValue: String?, barcodeType: SCBarcodeType?, isAuditMode: Boolean?)
    fun hideBarcodeResult()
    fun showScanProgress()
    fun hideScanProgress()
    fun showBarcodeDialog(barcodeValue: String?, barcodeType: SCBarcodeType?)
    fun showScanTimer()
    /**
     * The key is passed in by the caller and not stored by this contract.
     */
    fun initGalleRoLicense(licenseKey: String)
    fun showMessage(message: String)
    fun showScanValidity(isValidScan: Boolean)
    fun getScanTitle(): String
    fun hideScanner()
    fun resetScanner()
    fun showAuditResult(barcodeValue: String?, barcodeType: SCBarcodeType?, isAuditMode: Boolean?)
    fun showError(errorMessage: String?)
    fun showErrorResource(errorMessageResId: Int)
    fun showScanComplete()
    fun clearScanState()
    fun showDuplicateBarcode(barcodeValue: String?, barcodeType: SCBarcodeType?)
    fun showConfirmedBarcode(barcodeValue: String?, barcodeType: SCBarcodeType?, isAuditMode: Boolean?)
    fun showBarcodeInfo(barcodeValue: String?, barcodeType: SCBarcodeType?)
    /**
     * onConfirm is for the view to run only after the user accepts the barcode.
     */
    fun confirmBarcode(barcodeValue: String?, barcodeType: SCBarcodeType?, onConfirm: () -> Unit)
}
