/*
 * Models a response envelope with English and localized messages plus one nullable, reassignable
 * data string.
 */
package io.peldatia.android.modules.countkey.model

import androidx.annotation.Keep

@Keep
data class SCCountKeyType(val englishMessage: String,
                          val language: String,
                          val message: String,
                          var data: String?)
