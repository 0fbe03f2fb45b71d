/*
 * One item of SCAuditCountResponse.data; every field is nullable and defaults to null.
 */
package io.peldatia.android.modules.audit.model

import androidx.annotation.Keep

@Keep
data class Data(
        val Description: String? = null,
        val fixtureid: String? = null,
        val count: Double? = null,
        val id: Int? = null,
        val SKU: String? = null,
        val barcode: String? = null
)
