/*
 * Gson request body holding a list of users, each field mapped to its JSON key.
 */
package io.peldatia.android.modules.adduser.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SCAddUserRequest(val users: List<User>) {

  /**
   * The transient flag is serialized under the key isTransent, which differs from its property
   * name.
   */
  @Keep
  data class User(
    @Expose @SerializedName("district") val district: String,
    @Expose @SerializedName("email") val email: String,
    @Expose @SerializedName("isTransent") val isTransient: String,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("region") val region: String,
    @Expose @SerializedName("sid") val storeId: String,
    @Expose @SerializedName("sm_email_id") val storeManagerEmail: String,
    @Expose @SerializedName("user_type") val userType: String
  )

}
