/*
 * Declares what the scan fixture screen must do for its presenter. Most members show a dialog or
 * result for a scanned barcode value and type, and some of them also take an audit flag. The rest
 * control the scanner and preview, play scan feedback, open other screens, and report errors as
 * text or a resource id. Two members take a callback, and the implementation decides when to run
 * it.
 */
package io.peldatia.android.modules.scanfixture.view

import com.google.mlkit.vision.barcode.common.Barcode
import io.peldatia.android.modules.base.view.ISCView
import io.peldatia.android.services.preferences.SCBarcodeType

interface ISCScanFixtureView : ISCView {
    fun showScannedBarcode(barcode: Barcode?)
    fun showBarcodeConfirmation(barcodeValue: String?, callback: () -> Unit)
    fun showScanner()
    fun showBarcodeResult(barcodeValue: String?, barcodeType: SCBarcodeType?, isAuditMode: Boolean?)
    fun openModifyItems()
    fun showScanProgress()
    fun openDashboard()
    fun showUnitCountDialog(barcodeValue: String?, barcodeType: SCBarcodeType?)
    fun scheduleScanRestart()
    fun setLicenseKey(licenseKey: String)
    fun showLogoutDialog(message: String)
    fun playScanFeedback(isValidScan: Boolean)
    fun getGalleroLicenseKey(): String
    fun stopScanning()
    fun setupPreviewVisibility()
    fun showAuditAreaDialog(barcodeValue: String?, barcodeType: SCBarcodeType?, isAuditMode: Boolean?)
    fun showError(errorMessage: String?)
    fun showErrorResource(errorMessageResId: Int)
    fun showInfoDialog()
    fun setEnvironmentHeader()
    fun showAlreadyScannedDialog(barcodeValue: String?, barcodeType: SCBarcodeType?)
    fun showAbandonAreaDialog(barcodeValue: String?, barcodeType: SCBarcodeType?, isAuditMode: Boolean?)
    fun showPreviouslyUnitCountedDialog(barcodeValue: String?, barcodeType: SCBarcodeType?)
    fun showReAuditDialog(barcodeValue: String?, barcodeType: SCBarcodeType?, onConfirm: () -> Unit)
    fun openCameraPermissionScreen()
    fun logBatteryInfo()
    fun showFixtureNullMessage()
    fun showReturnToDashboardDialog()
}
