/*
 * Callback contract for AWS work. Three methods receive Apollo responses to the mobile config, SKU
 * sync flag and area tag queries. The rest report SKU progress as a percentage for a progress
 * kind, a recheck result, a nullable error code and a nullable failure.
 */
package io.peldatia.android.services.remote

import com.apollographql.apollo.api.Response
import io.peldatia.android.GetAreaTagsQuery
import io.peldatia.android.GetMobileConfigQuery
import io.peldatia.android.GetSkuSyncEnabledQuery
import io.peldatia.android.modules.welcome.presenter.SCGatheringInfoPresenter

/**
 * Callback Handler for AWS Operations
 */
interface IAWSHelper {

    fun onMobileConfigResponse(response: Response<GetMobileConfigQuery.Data>)

    fun onSkuSyncEnabledResponse(response: Response<GetSkuSyncEnabledQuery.Data>)

    fun onAreaTagsResponse(response: Response<GetAreaTagsQuery.Data>)

    fun updateSkuProgress(percentComplete: Int, type: SCGatheringInfoPresenter.SkuProgress)

    fun onReCheckSkuDone(isReCheckSkuDone: Boolean)

    fun onErrorCode(errorCode: Int?)

    fun onFailure2(e: Exception?)
}
