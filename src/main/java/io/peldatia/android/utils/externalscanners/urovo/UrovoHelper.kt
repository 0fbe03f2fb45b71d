/*
 * Wraps a device ScanManager for Urovo terminals to open the scanner, start and stop decoding, and
 * lock or unlock the hardware trigger. ScannerHelper drives it through openScanner, startDecoding
 * and stopDecoding. openScanner opens the hardware only when it is closed, then always applies a
 * fixed configuration of all symbologies, host triggering, output mode 0 and one parameter. The
 * mode setters read the manager's current value first and write only a change, logging otherwise.
 */
package io.peldatia.android.utils.externalscanners.urovo

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.device.ScanManager
import android.device.scanner.configuration.Triggering
import android.util.Log

@Suppress("PrivatePropertyName")
class UrovoHelper(private val context: Context? = null) {
    /**
     * Each UrovoHelper creates and owns its own ScanManager.
     */
    private val scanManager: ScanManager = ScanManager()


    private val logTag = "UrovoHelper"

    private val decodeAction = "android.intent.ACTION_DECODE_DATA"

    private val captureImageAction = "action.scanner_capture_image"
    private val captureImageResultAction = "scanner_capture_image_result"

    private val barcodeStringExtra = "barcode_string"
    private val barcodeTypeExtra = "barcodeType"
    private val lengthExtra = "length"
    private val barcodeExtra = "barcode"
    private val triggerModeExtra = "decode_trigger_mode"

    private val hostMode = "HOST"
    private val continuousMode = "CONTINUOUS"
    private val pauseMode = "PAUSE"

    private var currentTriggerMode = hostMode


    private var defaultOutputMode = 0
    private val keyboardOutputMode = 1
    private val fallbackOutputMode = defaultOutputMode

    val symbologyIdExtra = "symbologyId"
    val symNameExtra = "symName"
    private val decodeTimeExtra = "decodeTime"

    private fun logMessage(msg: String) {
        Log.i(logTag, msg)
    }

    private fun getOutputMode(): Int {
        return scanManager.getOutputMode()
    }

    private fun getTriggerMode(): Triggering {
        return scanManager.getTriggerMode()
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * Only modes 0 and 1 are accepted, and only when they differ from the current one. For
     * example, with the current mode 0, a request for 1 switches, a request for 0 is logged and
     * ignored, and a request for 2 is logged and ignored.
     */
    private fun setOutputMode(mode: Int) {
        if (mode != getOutputMode()) {
            if (mode == keyboardOutputMode || mode == defaultOutputMode) {
                scanManager.switchOutputMode(mode)
            } else {
                logMessage("setScanOutputMode , ignore update Output mode:$mode")
            }
        } else {
            logMessage("setScanOutputMode , ignore update Output mode:$mode")
        }
    }

    /**
     * Because the manager's own value is checked, repeated HOST requests cause at most one write.
     */
    private fun setTriggerMode(mode: Triggering) {
        val currentMode = getTriggerMode()
        logMessage("setTrigger , mode;" + mode + ",currentMode:" + currentMode)
        if (mode != currentMode) {
            scanManager.setTriggerMode(mode)
        } else {
            logMessage("setTrigger , ignore update Trigger mode:$mode")
        }
    }

    fun lockTrigger() {
        scanManager.lockTrigger()
    }

    fun openScanner() {
        // An open scanner is not reopened, but the configuration below runs either way, including
        // after a failed open.
        if (!scanManager.getScannerState()) {
            val result = scanManager.openScanner()
            if (!result) {
                // The alert appears only when a context was supplied; with the default null
                // context, a failed open leaves no visible trace.
                context?.let { c ->
                    val builder = AlertDialog.Builder(c)
                    builder.setMessage("Scanner cannot be turned on!")
                    builder.setPositiveButton("OK") { di, which ->
                        dismissDialog(di, which)
                    }
                    val dialog = builder.create()
                    dialog.show()
                }
            }
        }

        scanManager.enableAllSymbologies(true)
        setTriggerMode(Triggering.HOST)
        setOutputMode(0)
        // ids and values are matched by index, so this sets the single listed parameter to 0.
        val id = intArrayOf(268)
        val value = intArrayOf(0)
        scanManager.setParameterInts(id, value)
    }

    fun startDecoding() {
        scanManager.startDecode()
    }

    fun stopDecoding() {
        scanManager.stopDecode()
    }

    fun unlockTrigger() {
        scanManager.unlockTrigger()
    }
}
