/*
 * Models the magic-link request reply, whose data field is a plain string.
 */
package io.peldatia.android.modules.login.model

import androidx.annotation.Keep

@Keep
data class SCMagicLinkResponse(
    val englishMessage: String,
    val language: String,
    val message: String,
    val data: String,
)
