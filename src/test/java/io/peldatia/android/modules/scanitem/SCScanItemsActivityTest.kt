package io.peldatia.android.modules.scanitem

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.gallero.sdk.barcode_scanner.GalleroBarcodeScannerSDKInitializer
import io.peldatia.android.R
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity
import io.peldatia.android.modules.welcome.GatheringTestSetup.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The scan-items screen (jobs 19 and 20) under Robolectric against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SCScanItemsActivityTest.App::class)
class SCScanItemsActivityTest {
    /** Hands each screen its presenter as DaggerAppComponent's subcomponents do. */
    internal class App : SCApplication(), HasAndroidInjector {
        lateinit var setup: ScanItemsTestSetup
        override fun androidInjector() = AndroidInjector<Any> { setup.inject(it) }

        /** The barcode SDK started as SCApplication.onCreate starts it, with no licence key yet. */
        override fun onCreate() {
            super.onCreate()
            GalleroBarcodeScannerSDKInitializer().setLicenseKey(this, "").initialize(this)
        }
    }

    private val app: App = ApplicationProvider.getApplicationContext()
    private val setup = ScanItemsTestSetup(app).also { app.setup = it }

    @After
    fun stop() = setup.stop()

    /** A barcode as a Zebra scanner's DataWedge profile delivers it. */
    private fun dataWedgeScan(activity: SCScanItemsActivity, barcode: String, labelType: String) =
        activity.sendBroadcast(Intent(activity.getString(R.string.activity_intent_filter_action))
            .putExtra(activity.getString(R.string.datawedge_intent_key_data), barcode)
            .putExtra(activity.getString(R.string.datawedge_intent_key_label_type), labelType))

    @Test
    fun aZebraScanOfAnItemOnFileIsCountedAndItsAdditionReachesTheBackEnd() {
        setup.openArea()
        setup.prefs.setUsingScanner(true)
        val before = setup.counted()["012345678905"] ?: 0.0
        val activity = setup.launch()

        dataWedgeScan(activity, "012345678905", "LABEL-TYPE-UPCA")
        waitFor { activity.adapter.getScannedItems().isNotEmpty() }

        val item = activity.adapter.getScannedItems().single()
        assertEquals("Blue mug", item.description)
        assertEquals(1.0, activity.adapter.getTotalCount(), 0.0)
        waitFor { setup.counted()["012345678905"] == before + 1 }
    }
}
