/*
 * Routes scan open, start and stop requests to the Urovo or Zebra helper. The target is either the
 * explicit library type or one detected from stored preferences during construction. Detection
 * also assigns mPref, which the query methods (hasScanner, isGalleroScanner, isUrovoScanner) rely
 * on. When both the Urovo flag and the scanner flag are set, Urovo is chosen.
 */
package io.peldatia.android.utils.externalscanners

import android.content.Context
import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.preferences.SCPreferenceHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.externalscanners.urovo.UrovoHelper
import io.peldatia.android.utils.externalscanners.zebra.ZebraHelper

class ScannerHelper(private val context: Context) : SCBaseInteractor(), IScannerHelper {
    private val urovoHelper = UrovoHelper(context)

    private val zebraHelper = ZebraHelper()

    private val prefName = SCAppConstants.prefName
    private val wtPrefName = SCAppConstants.walkthroughPrefName
    private val configPrefName = SCAppConstants.configPrefName
    private val authPrefName = SCAppConstants.authPrefName
    private val logPrefName = SCAppConstants.logPrefName

    private lateinit var mPref: ISCPreferenceHelper

    /**
     * This is declared after the preference name fields because Kotlin initialises properties in
     * order; placed earlier, detection would build the preference helper with those names still
     * unset.
     */
    private val scannerLibrary = detectScannerLibrary()

    private fun initPreferences(context: Context?) {
        context?.let {
            mPref = SCPreferenceHelper(context, prefName, wtPrefName, configPrefName, authPrefName, logPrefName)
        }
    }

    override fun startScan(scannerType: SCAppConstants.ScannerLibrary?) {
        // Only Zebra falls back to the detected library when no type is given
        when {
            (scannerType ?: scannerLibrary) == SCAppConstants.ScannerLibrary.ZEBRA -> {
                zebraHelper.startScan(context)
            }

            // The Urovo branch compares the raw argument. With detected UROVO and a null type,
            // neither branch matches and nothing happens.
            scannerType == SCAppConstants.ScannerLibrary.UROVO -> {
                urovoHelper.startDecoding()
            }

            else -> {

            }
        }
    }

    /**
     * This runs once during construction; calling it again replaces mPref with a new preference
     * helper.
     */
    fun detectScannerLibrary(): SCAppConstants.ScannerLibrary {
        initPreferences(context = context)
        if (mPref.isUrovoEnabled() == true) {
            return SCAppConstants.ScannerLibrary.UROVO
        } else if (mPref.isUsingScanner() == true) {
            return SCAppConstants.ScannerLibrary.ZEBRA
        }
        return SCAppConstants.ScannerLibrary.NONE
    }

    fun hasScanner(): Boolean {
        if (mPref.isUrovoEnabled() || mPref.isUsingScanner()) {
            return true
        }

        return false
    }

    /**
     * Compares the stored hand count with the GALLERO type code.
     */
    fun isGalleroScanner(): Boolean {
        // This reads the stored library setting rather than the two flags used by detection, so it
        // can disagree with scannerLibrary.
        return mPref.getScannerLibrary() == SCAppConstants.ScannerLibrary.GALLERO.type
    }

    fun isUrovoScanner(): Boolean {
        return mPref.isUrovoEnabled()
    }

    fun lockTrigger() {
        urovoHelper.lockTrigger()
    }

    fun unlockTrigger() {
        urovoHelper.unlockTrigger()
    }

    override fun stopScan(scannerType: SCAppConstants.ScannerLibrary?) {
        // Only Zebra falls back to the detected library when no type is given
        when {
            (scannerType ?: scannerLibrary) == SCAppConstants.ScannerLibrary.ZEBRA -> {
                zebraHelper.stopScan(context)
            }

            // Urovo follows the same rule as in startScan: a null type stops nothing unless the
            // detected library is Zebra.
            scannerType == SCAppConstants.ScannerLibrary.UROVO -> {
                urovoHelper.stopDecoding()
            }

            else -> {

            }
        }
    }

    override fun openScanner(scannerType: SCAppConstants.ScannerLibrary?) {
        // Here both libraries fall back to the detected one, so a null type with detected UROVO
        // opens the Urovo scanner; Zebra needs no opening step.
        when (scannerType ?: scannerLibrary) {
            SCAppConstants.ScannerLibrary.ZEBRA -> {
            }

            SCAppConstants.ScannerLibrary.UROVO -> {
                urovoHelper.openScanner()
            }

            else -> {

            }
        }
    }
}
