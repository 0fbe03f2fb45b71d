/*
 * A response with three required message strings and an optional Data list that defaults to null.
 */
package io.peldatia.android.modules.audit.model

import androidx.annotation.Keep

@Keep
data class SCAuditCountResponse(
    val englishMessage: String,
    val language: String,
    val message: String,
    val data: List<Data>? = null
)
