/*
 * Shows a titled dialog with the given message over an activity whose preferences mark a scanner
 * as in use. It clicks the positive button and collects the soft-scan trigger extra of every
 * broadcast sent. The two tests compare those extras by message: one message leads to
 * STOP_SCANNING, the other to no broadcast.
 */
package io.peldatia.android.utils

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.peldatia.android.R
import io.peldatia.android.services.preferences.SCPreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A dialog over a scanning screen (jobs 18, 19, 31) releases the Zebra trigger when it closes. */
@RunWith(RobolectricTestRunner::class)
class SCDialogFragmentTest {

    private fun closeADialogShowing(message: String): List<String?> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SCPreferenceHelper(activity, SCAppConstants.prefName, SCAppConstants.walkthroughPrefName,
            SCAppConstants.configPrefName, SCAppConstants.authPrefName, SCAppConstants.logPrefName).setUsingScanner(true)
        val clicks = mutableListOf<String?>()
        SCDialogFragment.createTitledDialog(object : SCDialogFragment.SCDialogListener {
            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) { clicks += message }
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {}
        }, R.layout.common_stacked_dialog, -1, null, R.id.dialog_exit_positive_btn, R.id.dialog_exit_message,
            message, activity.getString(R.string.ok), false).showDialog(activity.supportFragmentManager)
        // Runs the pending fragment transaction, so the dialog exists and can be found by its
        // class's simple name as the tag.
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag(SCDialogFragment::class.java.simpleName)!!
        dialog.requireView().findViewById<TextView>(R.id.dialog_exit_positive_btn).performClick()
        // Lets the click's main-thread work, including any broadcast, finish before anything is
        // checked.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(message), clicks)
        // A broadcast without the extra maps to null, so the list holds one entry for each
        // broadcast sent, not only DataWedge ones.
        return shadowOf(activity.application).broadcastIntents.map { it.getStringExtra("com.symbol.datawedge.api.SOFT_SCAN_TRIGGER") }
    }

    @Test
    fun closingTheDialogStopsTheZebraScan() {
        assertEquals(listOf("STOP_SCANNING"), closeADialogShowing("Area accepted."))
    }

    @Test
    fun aDialogAskingForTheNextItemLeavesTheScanRunning() {
        assertEquals(emptyList<String?>(), closeADialogShowing("Please scan the next item."))
    }
}
