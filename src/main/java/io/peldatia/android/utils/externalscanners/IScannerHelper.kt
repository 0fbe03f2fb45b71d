package io.peldatia.android.utils.externalscanners

import io.peldatia.android.utils.SCAppConstants

/**
 * A null type leaves the choice to the library the helper detected.
 */
interface IScannerHelper {
    fun startScan(scannerType: SCAppConstants.ScannerLibrary? = null)
    fun stopScan(scannerType: SCAppConstants.ScannerLibrary? = null)
    fun openScanner(scannerType: SCAppConstants.ScannerLibrary? = null)
}
