/*
 * Models a passcode-check reply: message texts, language and an optional Data payload.
 */
package io.peldatia.android.modules.modepasscode.model

import androidx.annotation.Keep

@Keep
data class SCModePasscodeResponse(
    var englishMessage: String? = null,
    var language: String? = null,
    var message: String? = null,
    var data: Data? = null)
