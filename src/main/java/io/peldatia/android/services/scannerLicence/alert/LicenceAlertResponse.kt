/*
 * Holds an alert response with English and localized messages, its language and a string payload.
 */
package io.peldatia.android.services.scannerLicence.alert

import androidx.annotation.Keep

@Keep
data class LicenceAlertResponse(
    val englishMessage: String,
    val language: String,
    val message: String,
    val `data`: String
)
