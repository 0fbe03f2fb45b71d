/*
 * Holds English and localized messages, their language, and a Data payload carrying the license
 * key.
 */
package io.peldatia.android.services.scannerLicence.license

import androidx.annotation.Keep

@Keep
data class LicenseResponse(
    val englishMessage: String,
    val language: String,
    val message: String,
    val `data`: Data
)
