/*
 * Declares the scan fixture presenter contract on top of the base presenter. It covers scanner
 * setup, barcode handling, audit and area state, button state, flash, licensing, session restore
 * and logout. Barcode handlers take a value and a type, both nullable. Getters expose the button,
 * audit, flash and fixture state.
 */
package io.peldatia.android.modules.scanfixture.presenter

import android.content.Context
import android.view.View
import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.scanfixture.interactor.ISCScanFixtureInteractor
import io.peldatia.android.modules.scanfixture.model.SCFixtureInstance
import io.peldatia.android.modules.scanitem.view.ScanType
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.utils.SCAppConstants.ButtonState
import io.peldatia.android.modules.scanfixture.view.ISCScanFixtureView
import io.peldatia.android.utils.GalleRoHelper
import io.gallero.sdk.camera.GalleroCameraView

interface ISCScanFixturePresenter<V : ISCScanFixtureView, I : ISCScanFixtureInteractor> :
    ISCPresenter<V, I> {
    /**
     * The helper it returns is nullable, so callers must handle the case where no scanner is set
     * up. finder_overlay defaults to null in this interface, and Kotlin lets implementations use
     * that default but not declare their own.
     */
    fun setupGalleRoScanner(
        context: Context,
        previewView: GalleroCameraView,
        isHardwareScannerEnabled: Boolean,
        finder_overlay: View? = null
    ): GalleRoHelper?

    // The members the presenter implements for the screen, under the names the screen calls.
    fun getScanTimeout(): Long
    /**
     * This flag is nullable while isAuditing is not, so callers must handle an unknown value here.
     */
    fun getAuditFlag(): Boolean?
    fun onInventoryStatusChanged()
    fun onError(e: Exception)
    fun onScanTypeMessage(scanType: ScanType, message: String?)
    fun onBarcodeScanned(barcodeValue: String?, barcodeType: SCBarcodeType?)
    fun checkForDuplicateFixture(barcodeValue: String?, barcodeType: SCBarcodeType?, fId: SCFixtureInstance)
    fun isAuditing(): Boolean
    fun checkLicense()
    fun getButtonState(): ButtonState
    fun getPreviousButtonState(): ButtonState
    fun beginArea(barcodeValue: String?, barcodeType: SCBarcodeType?)
    fun restoreSession()
    fun logout()
    fun setButtonState(state: ButtonState)
    fun setAuditEnabled(isEnabled: Boolean)
    fun setFlashEnabled(enabled: Boolean)
    fun initMlKit()
    fun loadFixtureInstances()
    fun isBackButtonEnabled(): Boolean
    fun isAreaMode(): Boolean
    fun isAdvancedAudit(): Boolean
    fun shouldRestoreSession(): Boolean
    fun getFixtureInstances(): List<SCFixtureInstance>?
    fun isFlashEnabled(): Boolean
    fun getStoredLicenceKey(): String
    fun getScannerLibraryType(): Int?
}
