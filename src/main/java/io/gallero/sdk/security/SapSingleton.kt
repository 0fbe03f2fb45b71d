/*
 * Holds one process-wide SapManager and the application context for the SDK. init builds the
 * manager through createSapManager, which looks for a license key first in the default shared
 * preferences and then in the app manifest's meta-data, and passes it to SapManager.initialize.
 * init must run before requireSapManager or getAppContext, which otherwise throw
 * IllegalStateException with the initialization message.
 */
package io.gallero.sdk.security

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.preference.PreferenceManager

import io.gallero.sap.SapManager
import io.gallero.sdk.util.log.LoggerProvider

@SuppressLint("StaticFieldLeak")
object SapSingleton {
    @JvmField
    var sapManager: SapManager? = null

    @JvmField
    var appContext: Context? = null

    @JvmStatic
    @Synchronized
    fun requireSapManager(): SapManager {
        // Shares the object's lock with init, so a call waits for a running init to finish.
        return checkNotNull(sapManager) {
            "Gallero SDK is not initialized. Please use GalleroSDKInitializer or BarcodeGalleroSDKInitializer for the first SDK initialization."
        }
    }

    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        val applicationContext = context.applicationContext
        // Each call builds and initializes a new SapManager, replacing any earlier one.
        sapManager = createSapManager(applicationContext)
        appContext = context.applicationContext
    }

    fun createSapManager(context: Context): SapManager {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val manager = SapManager()
        val licenseKey: String?

        //retrieve license from preferences
        if (preferences.contains("GALLERO_SDK_LICENSE_KEY")) {
            licenseKey = preferences.getString("GALLERO_SDK_LICENSE_KEY", "")
        } else {
            //search for a license key in the application manifest
            var metadata: BaseBundle? = null
            try {
                val applicationInfo = context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA,
                )
                metadata = applicationInfo.metaData
            } catch (e: PackageManager.NameNotFoundException) {
                // Do nothing, metadata will be null in this case.
            }
            // A missing package and an absent meta-data entry both end with a null key, which is
            // still passed to initialize.
            licenseKey = if (metadata != null && metadata.containsKey("GALLERO_SDK_LICENSE_KEY")) {
                metadata.getString("GALLERO_SDK_LICENSE_KEY")
            } else {
                null
            }
        }

        LoggerProvider.logger.let {
            it.logDebug("Gallero licensing", "Application ID: " + context.packageName)
            // Only whether a key exists is logged, never the key itself.
            it.logDebug("Gallero licensing", "License: " + if (licenseKey.isNullOrEmpty()) "not set" else "set")
        }
        manager.initialize(context, licenseKey)
        return manager
    }

    fun getAppContext(): Context {
        return checkNotNull(appContext) {
            "Gallero SDK is not initialized. Please use GalleroSDKInitializer or BarcodeGalleroSDKInitializer for the first SDK initialization."
        }
    }
}
