/*
 * Drives the SKU gathering flow of one count through the presenter, with an in-test view that
 * plays the screen's part. Each state the presenter reports is recorded and answered with the
 * presenter call the screen would make, so the states chain on until 114 ends them. The test then
 * checks that the flow left the mobile config, the store's area tags and the count's SKU rows in
 * preferences and the local store. It also checks that SKU progress went from download to local
 * database update. The presenter comes from a GatheringTestSetup built for one count key, and both
 * are released after each test.
 */
package io.peldatia.android.modules.welcome

import androidx.test.core.app.ApplicationProvider
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.welcome.presenter.SCGatheringInfoPresenter
import io.peldatia.android.modules.welcome.view.ISCGatheringInfoView
import io.peldatia.android.modules.welcome.GatheringTestSetup.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/** Job 9 through the gathering presenter and interactor, driven step by step as the screen drives them. */
@RunWith(RobolectricTestRunner::class)
class SCGatheringInfoPresenterTest {
    private val setup = GatheringTestSetup(ApplicationProvider.getApplicationContext(), "SPRING-2024")
    private val presenter = setup.presenter()
    /**
     * Copy-on-write lists, so the view's callbacks can add entries while waitFor reads them from
     * the test thread without locking.
     */
    private val states = CopyOnWriteArrayList<Int>()
    private val progress = CopyOnWriteArrayList<SCGatheringInfoPresenter.SkuProgress>()
    private val errors = CopyOnWriteArrayList<Any?>()

    /** What SCGatheringInfoActivity.onStateChanged does with each state (the screen test covers the screen). */
    private val view = object : ISCGatheringInfoView {
        override fun onStateChanged(type: Int) {
            states.add(type)
            when (type) {
                110 -> presenter.subscribeAndFetchSkus(presenter.getCountKey(), presenter.getCompanyName())
                111 -> presenter.recheckStoreSkus(presenter.getCountKey())
                113 -> presenter.startSkuUpdate(presenter.getCountKey())
                // State 112 either subscribes to added SKUs or, when SKU sync is off, reports 114
                // itself by calling back into this method, so 114 closes the chain either way.
                112 -> if (presenter.isSkuSyncEnabled()) presenter.subscribeAddedSkus() else onStateChanged(114)
            }
        }
        override fun showSkuProgress(percentComplete: Int, type: SCGatheringInfoPresenter.SkuProgress) { progress.add(type) }
        override fun showError(errorMessage: String?) { errors.add(errorMessage) }
        override fun showErrorCode2(errorCode: Int) { errors.add(errorCode) }
        override fun onSessionExpired() { errors.add("session") }
        override fun showBanner() {}
        override fun hideBanner() {}
        override fun showErrorMessageDialog(message: String?, callback: SCBaseActivity.CallBackDialog?) {}
        override fun showErrorCode(errorCode: Int) {}
        override fun showProgress() {}
        override fun showProgressWithResId(resId: Int) {}
        override fun showMessage(message: String?) {}
        override fun hideProgress() {}
        override fun onForegroundChanged(appEntersOnForeground: Boolean?) {}
    }

    @After
    fun stop() {
        // The presenter is released before the setup that built it is stopped.
        presenter.release()
        setup.stop()
    }

    @Test
    fun mobileConfigFixturesAndSkuFilesReadIntoPreferencesAndTheStore() {
        presenter.attachView(view)
        presenter.stopSkuSync()
        presenter.updateSkus(presenter.getCountKey())
        // Ends on 114 or on the first error shown, so a failure stops the wait early and is then
        // reported by the empty-errors assertion.
        waitFor { states.lastOrNull() == 114 || errors.isNotEmpty() }

        assertEquals(listOf<Any?>(), errors)
        // The states must come in exactly this order: fetch, store recheck, SKU update, then the
        // sync check that ends in 114.
        assertEquals(listOf(110, 111, 113, 112, 114), states)
        // SKU sync flag, then the mobile config: queue URLs, camera timeout, scan interval, balance percentage
        assertTrue(setup.prefs.isSkuSyncEnabled())
        assertEquals("https://sqs.us-east-1.amazonaws.com/000000000000/peldatia-scanner", setup.prefs.getScannerQueueUrl())
        assertEquals("30000", setup.prefs.getCameraTimeout())
        assertEquals("2", setup.prefs.getScanInterval())
        assertEquals(10, setup.prefs.getBalancePercent())
        // the store's area tags
        assertEquals(listOf("F-100-1", "F-200-1", "F-300-1"), setup.prefs.getFixtures()!!.map { it.fixtureInstanceId })
        // the count's SKU file, downloaded from S3 and imported
        assertEquals(3, setup.storage.countSkus())
        // Exactly two progress reports, download before the local import; percentages are not
        // recorded.
        assertEquals(listOf(SCGatheringInfoPresenter.SkuProgress.DOWNLOAD, SCGatheringInfoPresenter.SkuProgress.UPDATE_LOCAL_DB), progress)
    }
}
