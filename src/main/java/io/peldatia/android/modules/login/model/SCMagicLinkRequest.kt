/*
 * Carries the single email address sent when requesting a magic link.
 */
package io.peldatia.android.modules.login.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SCMagicLinkRequest(
    @SerializedName("email") @Expose val email: String,
)
