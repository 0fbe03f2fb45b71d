// Temporary, not a stand-in: utils/CommonUtils reads SCApplication.instance, the screens cast their
// application to SCApplication and the sign-in screen hands it the scanner licence, and the real
// src/main/java/io/peldatia/android/SCApplication.kt comes into the build last (it starts Dagger,
// which binds every screen). Until then this declares the members the built code calls, and starts
// the barcode SDK as the real one does, without a licence until one is handed over (the SDK refuses
// every key); it is open so that a test's Application can be it. Delete this folder and its line in
// pom.xml when SCApplication.kt is brought in.
package io.peldatia.android

import android.app.Application
import io.gallero.sdk.barcode_scanner.GalleroBarcodeScannerSDKInitializer

internal open class SCApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        setLicense("")
    }

    fun setLicense(license: String) {
        GalleroBarcodeScannerSDKInitializer().setLicenseKey(this, license).initialize(this)
    }

    companion object {
        var instance: SCApplication? = null
            private set
    }
}
