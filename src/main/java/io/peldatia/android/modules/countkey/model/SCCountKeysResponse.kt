/*
 * Models a response envelope whose payload is a list of count-key records, each carrying a company
 * name, a count key, optional ids and optional fields prefixed rds_.
 */
package io.peldatia.android.modules.countkey.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
data class SCCountKeysResponse(val englishMessage: String,
                               val language: String,
                               val message: String,
                               val data: List<Data>
) {

    @Keep @Parcelize
    data class Data(val cid: Int?,
                    val company_name: String,
                    val countkey: String,
                    val rds_db_name: String?,
                    val rds_host: String?,
                    val rds_password: String?,
                    val rds_username: String?,
                    var sid: Int?,
                    val uid: Int?,
                    val countDescription: String?
    ) : Parcelable
}
