/*
 * Checks two timing rules of BarcodeCameraViewModel under Robolectric. Frame results are ignored
 * until the start delay has passed, and a started scan emits the time-out event once its
 * auto-close timeout elapses on the main looper. Each test builds the view model through
 * viewModelWithEvents, which collects its events flow into a plain list. The test then drives the
 * main looper and compares that list with the events it expects.
 */
package io.gallero.sdk.ui.view.barcode

import android.app.Application
import android.os.Looper
import io.gallero.sap.Status
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.barcode.StubGalleroBarcodeDetector
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.persistence.BarcodeFileStorage
import io.gallero.sdk.persistence.fileio.DefaultFileIOProcessor
import io.gallero.sdk.ui.coroutines.DispatchersProvider
import io.gallero.sdk.ui.utils.CommonNavigationEvent
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.view.interactor.SaveBarcodePreviewFrameUseCase
import io.gallero.sdk.ui.view.interactor.SaveBarcodeTakenPictureUseCase
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The scanner screen's rules: the start delay before frames count, and the auto-cancel timeout. */
@RunWith(RobolectricTestRunner::class)
class BarcodeCameraViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A failure carrying a licence error; the tests expect a counted frame with this result to
     * surface as CommonNavigationEvent.InvalidLicense, so it makes frame handling visible as an
     * event.
     */
    private val refused = FrameHandlerResult.Failure(SdkLicenseError(Status.StatusFailureNotSet))

    /**
     * Wires the view model with a stub detector and real file storage and collects its events on
     * Dispatchers.Main; the final idle lets the collector start running before the test acts on
     * the view model.
     */
    private fun viewModelWithEvents(events: MutableList<Event>): BarcodeCameraViewModel {
        val storage = BarcodeFileStorage(app)
        val files = DefaultFileIOProcessor(app)
        return BarcodeCameraViewModel(StubGalleroBarcodeDetector(null), SaveBarcodeTakenPictureUseCase(storage, files),
            SaveBarcodePreviewFrameUseCase(storage, files), BarcodeScanningSession(), DispatchersProvider()).also { vm ->
            vm.events.onEach { events += it }.launchIn(CoroutineScope(Dispatchers.Main))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun framesCountOnlyAfterTheStartDelay() {
        val events = mutableListOf<Event>()
        val viewModel = viewModelWithEvents(events)
        // With a 60-second delay the frame below falls inside the delay window, so the event list
        // must stay empty.
        viewModel.setStartDelayMs(60_000)
        viewModel.startScanning()

        viewModel.onFrameResult(refused)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Event>(), events)

        // Restarting with zero delay, then sleeping 2 ms of real time, puts the next frame after
        // the restart, so it counts and the licence failure appears as exactly one InvalidLicense.
        viewModel.setStartDelayMs(0)
        viewModel.startScanning()
        Thread.sleep(2)
        viewModel.onFrameResult(refused)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Event>(CommonNavigationEvent.InvalidLicense), events)
    }

    @Test
    fun theScreenCancelsItselfAfterItsTimeout() {
        val events = mutableListOf<Event>()
        val viewModel = viewModelWithEvents(events)
        // With a 5-second timeout, idling 4 seconds stays short of it and 2 more (6 in total)
        // passes it, so exactly one SnappingTimeOut appears.
        viewModel.setAutoCloseTimeoutSeconds(5)
        viewModel.startScanning()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(emptyList<Event>(), events)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf<Event>(BarcodeNavigationEvents.SnappingTimeOut), events)
    }
}
