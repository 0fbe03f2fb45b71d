/*
 * Pairs the screen settings read from JSON with a native configuration. The no-argument
 * constructor does the reading while the object is being built, so opening or parsing the asset
 * happens on whatever thread calls it. Any IOException it raises reaches that caller.
 */
package io.gallero.sdk.ui.view.barcode.configuration

import com.google.gson.reflect.TypeToken
import io.gallero.sdk.security.SapSingleton
import io.gallero.sdk.ui.configuration.json.GsonHelper
import io.gallero.sdk.ui.view.barcode.configuration.json.BarcodeScannerJsonConfiguration
import io.gallero.sdk.ui.view.barcode.configuration.json.BarcodeScannerNativeConfiguration
import io.gallero.sdk.util.openAssetReader
import java.io.IOException

/**
 * In this file the private primary constructor is reached only through the no-argument
 * constructor, so nativeConfiguration is left at its default there.
 */
class BarcodeScannerConfiguration private constructor(
    val jsonConfiguration: BarcodeScannerJsonConfiguration,
    val nativeConfiguration: BarcodeScannerNativeConfiguration = BarcodeScannerNativeConfiguration()
) {

    // Loads the screen configuration from the "BarcodeScreen.json" asset
    @Throws(IOException::class)
    constructor() : this(
        kotlin.run {
            // The assets are read through the application context held by SapSingleton, not
            // through a context passed in by the caller.
            val context = SapSingleton.appContext
            val gson = GsonHelper.prepareGson()

            // The use block closes the asset reader even when reading or parsing throws.
            val jsonConfig = context.openAssetReader("BarcodeScreen.json").use {
                val string = it.readText()

                // Parsing happens in two passes: first into a generic map, and then that map is
                // turned back into a JSON tree and bound to BarcodeScannerJsonConfiguration.
                val hashMap: Map<String, Any> = gson.fromJson(
                    string,
                    object : TypeToken<Map<String?, Any?>?>() {}.type
                )

                gson.fromJson<BarcodeScannerJsonConfiguration>(
                    gson.toJsonTree(hashMap),
                    BarcodeScannerJsonConfiguration::class.java
                )
            }
            // This value becomes jsonConfiguration for the primary constructor.
            jsonConfig
        }
    )

    /**
     * The companion is empty but gives extension functions a place to hang on the class name.
     */
    companion object
}
