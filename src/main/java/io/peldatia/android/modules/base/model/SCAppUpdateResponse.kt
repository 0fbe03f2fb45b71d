/*
 * Models the app update reply, of which SCBasePresenter reads only data.latestVersion; @Keep stops
 * code shrinking from removing or renaming these classes.
 */
package io.peldatia.android.modules.base.model

import androidx.annotation.Keep

@Keep
data class SCAppUpdateResponse(
    val englishMessage : String,
    val language : String,
    val message : String,
    var data : AppUpdateInfo
) {

    @Keep
    data class AppUpdateInfo(
        val platform: String?,
        val latestVersion: String?,
        val updateType: String?
    )
}
