/*
 * Carries fixture ids, description, item, begin and end values, ordering and a hand-count flag;
 * any field may be null.
 */
package io.peldatia.android.modules.scanfixture.model

import androidx.annotation.Keep

@Keep
data class SCFixture(
    val fid: String?,
    val fixtureInstanceId: String?,
    val fixtureDescription: String?,
    val fixtureItem: String?,
    val sid: Int?,
    val uid: Int?,
    val begin: Int?,
    val end: Int?,
    val fixtureOrdered: Int?,
    val balancedHandCount: Boolean?
)
