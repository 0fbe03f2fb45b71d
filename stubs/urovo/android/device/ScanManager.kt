// Stand-in for the Urovo platform SDK's scanner (android.device.ScanManager, part of the Urovo
// device firmware, not served): a scanner device, not rebuilt. It keeps the state the app reads
// back (open, trigger mode, output mode); it has no trigger and reads no barcode, so no decode
// broadcast is ever sent.
package android.device

import android.device.scanner.configuration.Triggering

class ScanManager {
    private var open = false
    private var outputMode = 0
    private var triggerMode = Triggering.HOST

    fun getScannerState(): Boolean = open

    fun openScanner(): Boolean {
        open = true
        return true
    }

    fun getOutputMode(): Int = outputMode

    fun switchOutputMode(mode: Int) {
        outputMode = mode
    }

    fun getTriggerMode(): Triggering = triggerMode

    fun setTriggerMode(mode: Triggering) {
        triggerMode = mode
    }

    fun lockTrigger() {}

    fun unlockTrigger() {}

    fun enableAllSymbologies(enable: Boolean) {}

    fun setParameterInts(ids: IntArray, values: IntArray) {}

    fun startDecode() {}

    fun stopDecode() {}
}
