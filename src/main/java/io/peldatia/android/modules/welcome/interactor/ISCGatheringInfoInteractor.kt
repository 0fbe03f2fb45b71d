/*
 * Declares the store-sync and SKU operations the gathering-info presenter drives. Most of them
 * take an IAWSHelper, and the presenter passes itself there so that it gets the results and
 * errors; uploadSkuFile is a suspend call.
 */
package io.peldatia.android.modules.welcome.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.services.remote.IAWSHelper
import io.peldatia.android.utils.SCAppConstants

interface ISCGatheringInfoInteractor : ISCInteractor {
    fun startStoreSync(countkey: String, storeId: String, companyName: String, appSyncHelper: IAWSHelper?)
    fun clearSubscriptions()
    fun fetchSkus(countkey: String, companyName: String, awsHelper: IAWSHelper?)
    suspend fun uploadSkuFile(countKeyInMutation: String?, bucketName: String?, fileInMutation: String?)
    fun subscribeAddedSkus(awsHelper: IAWSHelper?)
    fun updateSkus(countkey: String, storeId: String, companyName: String, appSyncHelper: IAWSHelper?)
    /**
     * The callback type is generic; the presenter passes its added-SKUs subscription callback here
     * for UPDATE_SKUS.
     */
    fun <T> subscribeAppSync(type: SCAppConstants.AppSyncSubscription, callback : T?)
    /**
     * The store id is nullable here, unlike in startStoreSync and updateSkus.
     */
    fun checkStoreSkus(countkey: String, storeId: String?, appSyncHelper: IAWSHelper?)
}
