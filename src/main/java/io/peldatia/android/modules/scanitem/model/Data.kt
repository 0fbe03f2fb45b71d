/*
 * Wraps the single itemcount figure nested inside the items-count response.
 */
package io.peldatia.android.modules.scanitem.model

import androidx.annotation.Keep

@Keep
data class Data(
    val itemcount: Int
)
