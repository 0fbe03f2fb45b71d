/*
 * Counts down a scan window on SCScanItemsActivity, writing the seconds left to view O2 and to the
 * activity on each tick. At the end it either runs the activity's own completion path or, when
 * useDefaultFinish is true, only calls onFinished. Each tick asks shouldStopTimer so the activity
 * can cut the countdown short.
 */
package io.peldatia.android.modules.scanitem.view

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import io.peldatia.android.R

class ScanCountDownTimer(millisInFuture: Long, countDownInterval: Long, private val activity: SCScanItemsActivity,
                        private val useDefaultFinish: Boolean, private val onFinished: (() -> Unit)?) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        if(!useDefaultFinish){
            activity.findViewById<TextView>(R.id.s3).visibility = View.GONE
            activity.findViewById<TextView>(R.id.O2).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.O2).text = ":00"
            activity.stopTimer()
            // Completion goes on only when no dialog is open and nothing is processing; otherwise
            // the timer just ends.
            if(activity.getDialog() == null) {
                if (!activity.isProcessing()) {
                    if (SCScanItemsActivity.scanType == ScanType.SCAN_SERIAL_NO && activity.getScannedItem()!= null) {
                        activity.showSerialNumberItem(activity.getScannedItem(), null)
                    } else {
                        activity.handleScanComplete()
                    }

                }
            }
        }else if(onFinished != null){
            onFinished.invoke()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // With 4300 ms left this yields ":04".
        val countTime = ":0" + millisUntilFinished / 1000
        activity.findViewById<TextView>(R.id.O2).text = countTime
        activity.setTimerText(countTime)
        if(activity.shouldStopTimer()){
            // After cancel no further ticks arrive and onFinish does not run.
            cancel()
        }
    }
}
