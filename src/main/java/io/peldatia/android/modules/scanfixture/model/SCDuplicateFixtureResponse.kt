/*
 * Wraps a message, its English form, its language and a Data payload.
 */
package io.peldatia.android.modules.scanfixture.model

import androidx.annotation.Keep

@Keep
data class SCDuplicateFixtureResponse(
    val englishMessage: String,
    val language: String,
    val message: String,
    val data: Data
)
