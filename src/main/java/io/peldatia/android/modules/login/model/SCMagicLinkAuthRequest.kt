/*
 * Carries the code, user, pool ID and client ID sent to verify a magic-link login.
 */
package io.peldatia.android.modules.login.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes each JSON key, and Expose only matters when Gson excludes fields that lack
 * it.
 */
@Keep
data class SCMagicLinkAuthRequest(
    @SerializedName("code") @Expose val code: String,
    @SerializedName("user") @Expose val user: String,
    @SerializedName("poolId") @Expose val poolId: String,
    @SerializedName("clientId") @Expose val clientId: String,
)
