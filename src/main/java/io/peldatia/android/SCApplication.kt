/*
 * Sets up the process in onCreate: it records the singleton instance, injects Dagger dependencies,
 * configures the default Realm, registers the lifecycle tracker, starts the barcode scanner SDK
 * and applies night mode. The tracker then drives the connectivity receiver and the banner timer
 * through the public methods here. Banner show and hide reach screens as local broadcasts, and
 * isBannerShown keeps the last state sent.
 */
package io.peldatia.android

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.peldatia.android.di.component.DaggerAppComponent
import io.peldatia.android.services.preferences.SCPolicy
import io.peldatia.android.utils.ConnectivityReceiver
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCLocaleHelper
import io.realm.Realm
import io.realm.RealmConfiguration
import io.gallero.sap.SdkFeature
import io.gallero.sdk.barcode_scanner.GalleroBarcodeScannerSDKInitializer
import java.util.Locale
import javax.inject.Inject

internal class SCApplication : Application(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(SCLocaleHelper.getInstance(base).wrapContextWithSavedLanguage(base))
    }

    private var license: String = ""
    /**
     * This is true from scheduleBannerShow until the delayed show fires or cancelBannerSchedule
     * runs. While it is true, repeated calls cannot stack a second timer.
     */
    private var bannerScheduled = false
    private val logTag = "GalleRoLogs"
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the application,
     * so the delayed banner runnable runs on that thread.
     */
    private var handler = Handler()
    private var connectivityReceiver: ConnectivityReceiver? = null

    companion object {
        var instance: SCApplication? = null
            private set

        var isBannerShown = false

        /** The screen last resumed (the scan-items screen sets itself). */
        var currentActivity: Activity? = null

        /** Whether one of the app's screens is in front of the user. */
        fun isInForeground(): Boolean {
            // getMyMemoryState fills in this process's importance. Lower numbers are more
            // important, so both foreground and visible pass this check.
            val process = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(process)
            return process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
        }

        val language: String
            get() = Locale.getDefault().language
    }

    init {
        // Built at construction. The first callback cancels a pending show, broadcasts hide and
        // clears isBannerShown; the second schedules a show. Which connectivity change fires which
        // is decided inside ConnectivityReceiver.
        connectivityReceiver = ConnectivityReceiver(
            {
                cancelBannerSchedule()
                sendBannerBroadcast(false)
                isBannerShown = false
            },
            {
                scheduleBannerShow()
            }
        )
    }

    fun registerConnectivityReceiver() {
        connectivityReceiver?.let {
            // Both calls go through instance, so before onCreate they do nothing. The tracker
            // pairs them on the first start and the last stop. Android throws
            // IllegalArgumentException when unregistering a receiver that is not registered.
            instance?.registerReceiver(it, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
    }

    fun unregisterConnectivityReceiver() {
        connectivityReceiver?.let {
            instance?.unregisterReceiver(it)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    fun sendAppOnForeground() {
        val intent = Intent("io.peldatia.com.app-on-foreground")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onCreate() {
        super.onCreate()
        // This must precede registering ApplicationLifecycleTracker, whose constructor reads
        // instance with !!.
        instance = applicationContext as SCApplication

        DaggerAppComponent.builder().application(this)
            .build().inject(this)
        Realm.init(this)
        // With schema version 1 and deleteRealmIfMigrationNeeded, a schema change that has no
        // migration wipes the local file instead of failing to open it. The file is compacted at
        // every launch.
        val realmConfig = RealmConfiguration.Builder()
            .name("sc_realm.realm")
            .deleteRealmIfMigrationNeeded()
            .schemaVersion(1)
            .allowQueriesOnUiThread(true)
            .allowWritesOnUiThread(true)
            .compactOnLaunch()
            .build()
        Realm.setDefaultConfiguration(realmConfig)
        registerActivityLifecycleCallbacks(ApplicationLifecycleTracker())
        initBarcodeSdk()
        applyNightMode()
    }

    fun scheduleBannerShow() {
        if (!bannerScheduled) {
            bannerScheduled = true
            // Shows the banner unless the schedule is cancelled within ten minutes
            handler.postDelayed({
                sendBannerBroadcast(true)
                bannerScheduled = false
                isBannerShown = true
            }, (1000 * 60 * 10).toLong())
        }
    }

    fun cancelBannerSchedule() {
        bannerScheduled = false
        // A null token removes every pending callback on this handler. Here that is only the
        // banner runnable, since nothing else posts to it.
        handler.removeCallbacksAndMessages(null)
    }

    private fun initBarcodeSdk() {
        // This runs at startup and again from setLicense, each time with the current license
        // field.
        GalleroBarcodeScannerSDKInitializer()
            .setLogging(true)
            .setLicenseKey(this, license)
            .setTensorFlowOptimized(true)
            .setTensorFlowGpuEnabled(true)
            .setLicenseErrorHandler { errorStatus, module, message ->
                Log.d(logTag, "license status:" + errorStatus.name + ", message: " + message)
                if (module !== SdkFeature.NoSdkFeature) {
                    Log.d(logTag, "Missing SDK feature in license: " + module.name)
                }
            }
            .initialize(this)
    }

    fun setLicense(license: String) {
        this.license = normalizeLicense(license)
        initBarcodeSdk()
    }

    private fun normalizeLicense(license: String): String {
        // A value holding the two characters backslash and n, as in AB\nCD stored literally, comes
        // out as AB, then a real newline, then CD.
        return license.replace("\\n", "\n")
    }

    private fun sendBannerBroadcast(doShowBanner: Boolean) {
        // Receivers tell show from hide by the message extra, which is either show or hide.
        val intent = Intent("io.peldatia.com.show-banner")
        if (doShowBanner) {
            intent.putExtra("message", "show")
        } else {
            intent.putExtra("message", "hide")
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun applyNightMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val walkthroughPreferences = getSharedPreferences(SCAppConstants.walkthroughPrefName, Context.MODE_PRIVATE)
            // A missing preference counts as enabled, so a fresh install starts in dark mode.
            val isApplied = walkthroughPreferences.getBoolean(SCPolicy.DARK_MODE_ENABLED.key, true)
            if (isApplied)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else if (!isApplied)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
