/*
 * Items-count reply carrying messages, a language, and a Data holding the count.
 */
package io.peldatia.android.modules.scanitem.model

import androidx.annotation.Keep

@Keep
data class SCItemsCountResponse(
    val englishMessage:String,
    val language:String,
    val message:String,
    val data: Data
)
