/*
 * Gives access to SDK services through one dependency graph shared by all instances in the
 * companion object. The first instance builds that graph from its application context, and later
 * instances reuse it. Every property reads its service from that graph. Storage-space checks are
 * handed to a separate object built from the same context.
 */
package io.gallero.sdk.barcode_scanner

import android.app.Application
import android.content.Context
import io.gallero.sap.SdkLicenseInfo
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.barcode_scanner.di.AndroidModule
import io.gallero.sdk.barcode_scanner.di.DaggerGalleroBarcodeScannerSDKComponent
import io.gallero.sdk.barcode_scanner.di.GalleroBarcodeScannerSDKComponent
import io.gallero.sdk.barcode_scanner.di.GalleroBarcodeScannerSDKModule
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.persistence.StorageSpaceAware
import io.gallero.sdk.persistence.StorageSpaceAwareImpl

/**
 * Contains factory methods for initializing the Gallero SDK.
 *
 * @param context Android context. Its application context is cast to [Application].
 */
class GalleroBarcodeScannerSDK(
    context: Context
) : StorageSpaceAware by StorageSpaceAwareImpl(context) {

    constructor(application: Application) : this(application as Context)

    init {
        // Only the first construction builds the graph, so a later instance made with another
        // context still uses the first one.
        if (Companion.component == null) {
            // The cast throws ClassCastException if the application context is not an Application.
            val application = context.applicationContext as Application
            Companion.component = DaggerGalleroBarcodeScannerSDKComponent.builder()
                .androidModule(AndroidModule(application))
                .galleroBarcodeScannerSDKModule(GalleroBarcodeScannerSDKModule())
                .build()
        }
        // The result is discarded, so this call only makes the component supply the manager during
        // construction.
        Companion.component!!.sapManager()
    }

    /**
     * Instance of a barcode detector.
     */
    val barcodeDetector: GalleroBarcodeDetector
        get() = Companion.component!!.barcodeDetector()

    val blobManager: BlobManager
        get() = Companion.component!!.blobManager()

    /**
     * Information about the SDK License.
     */
    val licenseInfo: SdkLicenseInfo
        get() = Companion.component!!.sapManager().licenseStatus

    val component: GalleroBarcodeScannerSDKComponent?
        get() = Companion.component

    companion object {
        @Deprecated("")
        @JvmField
        var component: GalleroBarcodeScannerSDKComponent? = null
    }
}
