/*
 * Holds the validity flag, which stays null when the reply omits it.
 */
package io.peldatia.android.modules.modepasscode.model

import androidx.annotation.Keep

@Keep
data class Data(
    var passcodeIsValid: Boolean? = null
    )
