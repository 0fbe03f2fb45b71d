/*
 * Checks how SDKLicenseErrorHandlerImpl turns raw integer licence codes into Status and SdkFeature
 * values and posts them to the caller's handler. It also checks the exact-match rules of the
 * getByCode lookups and which statuses SdkLicenseInfo.isValid accepts. Robolectric's main looper
 * is idled by hand, so delivery can be observed before and after it runs.
 */
package io.gallero.sdk

import android.os.Looper
import io.gallero.sap.SdkFeature
import io.gallero.sap.SdkLicenseInfo
import io.gallero.sap.Status
import io.gallero.sdk.util.log.StubLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The licence codes that the licence core reports, decoded for the caller's handler. */
@RunWith(RobolectricTestRunner::class)
class SDKLicenseErrorHandlerImplTest {

    @Test
    fun rawCodesReachTheHandlerDecodedOnTheMainThread() {
        val heard = mutableListOf<Triple<Status, SdkFeature, Thread>>()
        val impl = SDKLicenseErrorHandlerImpl({ status, feature, _ -> heard += Triple(status, feature, Thread.currentThread()) }, StubLogger())

        impl.handle(0x0e, 0x200, "expired")
        // Integer.MIN_VALUE as the feature code is expected to come out as NoSdkFeature, as the
        // assertion below shows.
        impl.handle(0x0d, Integer.MIN_VALUE, "wrong app")
        // Nothing is heard before the main looper runs, because handle posts the call instead of
        // making it on the calling thread.
        assertTrue(heard.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Status.StatusFailureExpired to SdkFeature.Barcode, Status.StatusFailureAppIDMismatch to SdkFeature.NoSdkFeature), heard.map { it.first to it.second })
        assertTrue(heard.all { it.third == Looper.getMainLooper().thread })
    }

    @Test
    fun onlyExactCodesResolveAndOnlyOkayAndTrialAreValid() {
        assertEquals(SdkFeature.Barcode, SdkFeature.getByCode(0x200))
        // 0x201 differs from Barcode's 0x200 only by its low bit and still throws, so lookup is by
        // exact value, not by a set bit.
        assertThrows(IllegalStateException::class.java) { SdkFeature.getByCode(0x201) }
        assertThrows(IllegalStateException::class.java) { Status.getByCode(0x02) }
        // Every Status is tried with null remaining fields; only StatusOkay and StatusTrial come
        // out valid, in enum order.
        assertEquals(listOf(Status.StatusOkay, Status.StatusTrial), Status.values().filter { SdkLicenseInfo(it, null, null).isValid() })
    }
}
