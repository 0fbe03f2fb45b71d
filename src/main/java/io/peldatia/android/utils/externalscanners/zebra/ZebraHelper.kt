package io.peldatia.android.utils.externalscanners.zebra

import android.content.Context
import android.content.Intent

/**
 * Presses and releases the Zebra scanner's trigger in software through a DataWedge intent.
 */
class ZebraHelper {
    fun startScan(context: Context) {
        sendSoftScanTrigger(context, "START_SCANNING")
    }

    fun stopScan(context: Context) {
        sendSoftScanTrigger(context, "STOP_SCANNING")
    }

    private fun sendSoftScanTrigger(context: Context, value: String) {
        val intent = Intent()
        intent.action = "com.symbol.datawedge.api.ACTION"
        intent.putExtra("com.symbol.datawedge.api.SOFT_SCAN_TRIGGER", value)
        context.sendBroadcast(intent)
    }
}
