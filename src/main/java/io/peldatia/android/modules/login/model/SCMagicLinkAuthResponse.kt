/*
 * Wraps a magic-link verification reply, whose data field holds a Data object.
 */
package io.peldatia.android.modules.login.model

import androidx.annotation.Keep

@Keep
data class SCMagicLinkAuthResponse(
    val englishMessage: String,
    val language: String,
    val message: String,
    val data: Data,
)
