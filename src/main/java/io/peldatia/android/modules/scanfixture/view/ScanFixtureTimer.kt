/*
 * Countdown for the scan fixture screen. Each tick updates the activity's timer text until the
 * activity pauses or the scan completes. At the end it returns to the dashboard if nothing is in
 * progress.
 */
package io.peldatia.android.modules.scanfixture.view

import android.os.CountDownTimer
import android.widget.TextView
import io.peldatia.android.R

class ScanFixtureTimer(
    millis: Long,
    countDownInterval: Long,
    private val activity: SCScanFixtureActivity
) : CountDownTimer(millis, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        val safeMillisUntilFinished = millisUntilFinished
        // For example, 5400 ms left gives 5 seconds and the text :05.
        val timeText = ":0${safeMillisUntilFinished / 1000}"
        // Pause is checked before completion. It saves the remaining time on the activity, and
        // cancelling stops further ticks and onFinish.
        if (activity.mPaused) {
            activity.timeRemainingMillis = safeMillisUntilFinished
            this.cancel()
        } else if (activity.scanComplete) {
            this.cancel()
        } else {
            activity.findViewById<TextView>(R.id.O2).text = timeText
        }
    }

    override fun onFinish() {
        if (!activity.manualEntryActive) {
            activity.findViewById<TextView>(R.id.O2).text = ":00"
        }
        // Opens the dashboard only when no dialog is open, no barcode was detected and manual
        // entry is off.
        if (activity.currentDialog == null && !activity.barcodeDetected && !activity.manualEntryActive) {
            activity.openDashboard()
        }
    }

}
