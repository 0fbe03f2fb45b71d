/*
 * Holds the account and token fields that arrive as the data object of a magic-link authentication
 * response.
 */
package io.peldatia.android.modules.login.model

import androidx.annotation.Keep

/**
 * These properties have no SerializedName, so JSON keys must match their names exactly, such as
 * AccessToken.
 */
@Keep
data class Data(
    val uid: Int,
    val email: String,
    val phone: Any,
    val pwd: String,
    val passcode: String,
    val AccessToken: String,
    val IdToken: String,
    val RefreshToken: String,
    val TokenType: String,
    val user_type: String,
    val poolId: String,
    val clientID: String,

    )
