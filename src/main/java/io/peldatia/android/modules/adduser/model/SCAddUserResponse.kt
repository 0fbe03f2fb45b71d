/*
 * Gson response model with message fields and a data block listing invalid users, each error read
 * from the Error key.
 */
package io.peldatia.android.modules.adduser.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SCAddUserResponse(
  val englishMessage: String, val language: String, val message: String,
  val data: Data
) {

  @Keep
  data class Data(val invalidUser: List<InvalidUser>) {

    @Keep
    data class InvalidUser(
        @Expose @SerializedName("Error") val error: String
    )
  }

}
