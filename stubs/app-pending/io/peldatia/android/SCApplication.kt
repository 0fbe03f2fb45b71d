// Temporary, not a stand-in: utils/CommonUtils reads SCApplication.instance and the sign-in and scan-fixture screens
// hands the scanner licence to SCApplication.setLicense, and the real
// src/main/java/io/peldatia/android/SCApplication.kt comes into the build last (it starts Dagger,
// which binds every screen). Until then this declares the members the built code calls; it is open
// so that a test's Application can be the SCApplication the screens cast theirs to. Delete this
// folder and its line in pom.xml when SCApplication.kt is brought in.
package io.peldatia.android

import android.app.Application

internal open class SCApplication : Application() {
    /** The real one hands the key to the barcode SDK's initializer; the SDK refuses it either way. */
    fun setLicense(license: String) {}

    companion object {
        var instance: SCApplication? = null
            private set
    }
}
