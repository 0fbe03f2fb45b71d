/*
 * Names a fixture instance; forcedAudit is false when a Kotlin caller omits it.
 */
package io.peldatia.android.modules.scanfixture.model

import androidx.annotation.Keep

@Keep
data class SCFixtureInstance(
    val fixtureInstanceId: String?,
    val forcedAudit: Boolean = false
)
