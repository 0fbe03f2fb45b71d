/*
 * Wraps a single license key string, kept intact through code shrinking.
 */
package io.peldatia.android.services.scannerLicence.license

import androidx.annotation.Keep

@Keep
data class Data(
    val license_key: String
)
