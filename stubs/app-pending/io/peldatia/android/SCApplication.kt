// Temporary, not a stand-in: utils/CommonUtils reads SCApplication.instance, modules/base/view/SCBaseFragment
// asks SCApplication.isInForeground(), the sign-in, mode-passcode and scan-items screens hand the scanner
// licence to setLicense, the scan-items screen sets currentActivity,
// and the real src/main/java/io/peldatia/android/SCApplication.kt comes into the build last (it starts
// Dagger, which binds every screen). Until then this declares the members the built code reads, and the
// injector field the real class has. Delete this folder and its line in pom.xml when SCApplication.kt
// is brought in.
package io.peldatia.android

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.gallero.sdk.barcode_scanner.GalleroBarcodeScannerSDKInitializer

internal open class SCApplication : Application(), HasAndroidInjector {

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector() = androidInjector

    /** As SCApplication.onCreate: the instance is kept and the barcode SDK starts, before a licence is known. */
    override fun onCreate() {
        super.onCreate()
        instance = this
        setLicense("")
    }

    /** Starts the barcode SDK again with the licence (a literal `\n` read as a line break). */
    fun setLicense(license: String) {
        GalleroBarcodeScannerSDKInitializer().setLicenseKey(this, license.replace("\\n", "\n")).initialize(this)
    }

    companion object {
        var instance: SCApplication? = null
            private set

        /** The screen last resumed (the scan-items screen sets itself). */
        var currentActivity: Activity? = null

        /** Whether one of the app's screens is in front of the user. */
        fun isInForeground(): Boolean {
            val process = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(process)
            return process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
        }
    }
}
