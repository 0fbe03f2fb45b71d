// Temporary, not a stand-in: utils/CommonUtils reads SCApplication.instance, and the real
// src/main/java/io/peldatia/android/SCApplication.kt comes into the build last (it starts Dagger,
// which binds every screen). Until then this declares the members the built code uses (the
// scan-items screen also sets currentActivity and hands setLicense a licence key; onCreate sets
// instance as the real one does first). Delete this
// folder and its line in pom.xml when SCApplication.kt is brought in.
package io.peldatia.android

import android.app.Activity
import android.app.Application

internal open class SCApplication : Application() {
    companion object {
        var instance: SCApplication? = null
            private set
        var currentActivity: Activity? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /** The real one starts the barcode SDK again with the new licence. */
    fun setLicense(license: String) {}
}
