/*
 * Builds the batch barcode scanner configuration from a bundled JSON asset: the no-argument
 * constructor reads and parses that asset, and the native part starts as a fresh default instance.
 */
package io.gallero.sdk.ui.view.barcode.batch.configuration

import com.google.gson.reflect.TypeToken
import io.gallero.sdk.security.SapSingleton
import io.gallero.sdk.ui.configuration.json.GsonHelper
import io.gallero.sdk.ui.view.barcode.batch.configuration.json.BatchBarcodeScannerJsonConfiguration
import io.gallero.sdk.ui.view.barcode.batch.configuration.json.BatchBarcodeScannerNativeConfiguration
import io.gallero.sdk.util.openAssetReader
import java.io.IOException

class BatchBarcodeScannerConfiguration private constructor(
    val jsonConfiguration: BatchBarcodeScannerJsonConfiguration,
    val nativeConfiguration: BatchBarcodeScannerNativeConfiguration = BatchBarcodeScannerNativeConfiguration()
) {

    @Throws(IOException::class)
    constructor() : this(readJsonConfiguration())

    companion object {
        // Reads through the app context from SapSingleton, so that context must exist before the
        // no-argument constructor runs. `use` closes the reader even when reading or parsing
        // throws.
        private fun readJsonConfiguration() : BatchBarcodeScannerJsonConfiguration {
            val context = SapSingleton.getAppContext()
            val gson = GsonHelper.prepareGson()
            return context.openAssetReader("BatchBarcodeScreen.json").use {
                val text = it.readText()
                // Parses into a generic map first, then turns the map back into a tree and binds
                // that tree to the typed class.
                val map: Map<String, Any?> = gson.fromJson(text, object : TypeToken<Map<String, Any?>?>() {}.type)
                gson.fromJson(gson.toJsonTree(map), BatchBarcodeScannerJsonConfiguration::class.java)
            }
        }
    }
}
