/*
 * Keeps at most one AppSync subscription call per subscription kind, each built from values read
 * through SCPreferenceHelper. subscribe first runs startSubscription, which builds the
 * subscription for the requested kind and replaces the stored call with a new one from the AppSync
 * client. It then executes that stored call with the caller's callback, cast to the data type for
 * that kind. cancelAll cancels whatever calls are stored. Exceptions from building, casting,
 * executing or cancelling are caught and printed, so callers get no error back.
 */
package io.peldatia.android.services.remote

import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import io.peldatia.android.AddedSkusBatchSubscription
import io.peldatia.android.InventoryStatusSubscription
import io.peldatia.android.ScanintervalNTimeoutSubscription
import io.peldatia.android.SkuSyncStatusChangedSubscription
import io.peldatia.android.UpdatedConfigSubscription
import io.peldatia.android.UpdatedFixturesSubscription
import io.peldatia.android.services.preferences.SCPreferenceHelper
import io.peldatia.android.utils.SCAppConstants
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Helper class for aws appsync subscriptions
 */
@Singleton
class AWSSubscriptionHelper @Inject constructor(private val preferenceHelper: SCPreferenceHelper,
                                                private val appSyncHelper: AWSAppSyncHelper?) {

    /**
     * Latest call for one subscription kind; null until that kind is first subscribed while a
     * client is available. cancelAll cancels it but leaves the reference set.
     */
    private var skuSyncStatusCall: AppSyncSubscriptionCall<SkuSyncStatusChangedSubscription.Data>? =
            null
    private var inventoryStatusCall: AppSyncSubscriptionCall<InventoryStatusSubscription.Data>? =
            null
    private var updatedConfigCall: AppSyncSubscriptionCall<UpdatedConfigSubscription.Data>? = null
    private var updatedFixturesCall: AppSyncSubscriptionCall<UpdatedFixturesSubscription.Data>? =
            null
    private var scanIntervalCall: AppSyncSubscriptionCall<ScanintervalNTimeoutSubscription.Data>? =
            null
    private var addedSkusBatchCall: AppSyncSubscriptionCall<AddedSkusBatchSubscription.Data>? = null

    /**
     * Start App Sync Subscription
     */
    private fun startSubscription(type: SCAppConstants.AppSyncSubscription) {
        // When appSyncHelper or its client is null, no branch stores a new call, and the call
        // already stored for that kind stays in place.
        when (type) {
            SCAppConstants.AppSyncSubscription.UPDATE_SKU_SYNC_TOGGLE -> {
                val subscription = SkuSyncStatusChangedSubscription.builder().setCountKey(
                        preferenceHelper.getCountKey()).build()
                appSyncHelper?.appSyncClient?.let {
                    // The earlier call for this kind is cancelled before being overwritten, so
                    // repeated subscribe calls keep only one live call of this kind from this
                    // helper.
                    skuSyncStatusCall?.cancel()
                    skuSyncStatusCall = it.subscribe(subscription)
                }
            }
            SCAppConstants.AppSyncSubscription.UPDATE_INVENTORY_STATUS -> {
                // getStoreId()!! throws if no store id is stored. The exception reaches the catch
                // in subscribe, so nothing is stored or executed for this kind.
                val subscription = InventoryStatusSubscription.builder().setCountkey(
                        preferenceHelper.getCountKey()).setSid(
                        preferenceHelper.getStoreId()!!).build()
                appSyncHelper?.appSyncClient?.let {
                    inventoryStatusCall?.cancel()
                    inventoryStatusCall = it.subscribe(subscription)
                }
            }
            SCAppConstants.AppSyncSubscription.UPDATE_CONFIG        -> {
                val subscription =
                        UpdatedConfigSubscription.builder().setCountKey(preferenceHelper.getCountKey()).build()
                appSyncHelper?.appSyncClient?.let {
                    updatedConfigCall?.cancel()
                    updatedConfigCall = it.subscribe(subscription)
                }
            }
            SCAppConstants.AppSyncSubscription.UPDATE_FIXTURES      -> {
                val subscription = UpdatedFixturesSubscription.builder().setCountKey(
                        preferenceHelper.getCountKey()).setSid(
                        preferenceHelper.getStoreId()!!).build()
                appSyncHelper?.appSyncClient?.let {
                    updatedFixturesCall?.cancel()
                    updatedFixturesCall = it.subscribe(subscription)
                }
            }
            SCAppConstants.AppSyncSubscription.UPDATE_SKUS          -> {
                // SKU batch subscriptions are scoped by the company name as domain, in addition to
                // the count key.
                val subscription =
                        AddedSkusBatchSubscription.builder().setCountkey(preferenceHelper.getCountKey()).setDomain(
                                preferenceHelper.getCompanyName()).build()
                appSyncHelper?.appSyncClient?.let {
                    addedSkusBatchCall?.cancel()
                    addedSkusBatchCall = it.subscribe(subscription)
                }
            }
            SCAppConstants.AppSyncSubscription.UPDATE_SCAN_INTERVAL -> {
                // Unlike the other kinds, this one is keyed only by customer id, with no count
                // key.
                val subscription = ScanintervalNTimeoutSubscription.builder().setCid(
                        preferenceHelper.getCustomerId()).build()
                appSyncHelper?.appSyncClient?.let {
                    scanIntervalCall?.cancel()
                    scanIntervalCall = it.subscribe(subscription)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Subscribe to AppSync
     */
    fun <T> subscribe(type: SCAppConstants.AppSyncSubscription, callback: T?) {
        try {
            startSubscription(type)
            // Must run after startSubscription, because it executes whichever call that step left
            // in the field for this kind.
            when (type) {
                SCAppConstants.AppSyncSubscription.UPDATE_SKU_SYNC_TOGGLE -> {
                    // Generic arguments are erased, so this cast checks only that the callback is
                    // a Callback and not its data type. A null callback makes the cast throw,
                    // which the catch below swallows.
                    skuSyncStatusCall?.execute(
                            callback as AppSyncSubscriptionCall.Callback<SkuSyncStatusChangedSubscription.Data>)
                }
                SCAppConstants.AppSyncSubscription.UPDATE_INVENTORY_STATUS -> {
                    inventoryStatusCall?.execute(callback as AppSyncSubscriptionCall.Callback<InventoryStatusSubscription.Data>)
                }
                SCAppConstants.AppSyncSubscription.UPDATE_CONFIG        -> {
                    updatedConfigCall?.execute(callback as AppSyncSubscriptionCall.Callback<UpdatedConfigSubscription.Data>)
                }
                SCAppConstants.AppSyncSubscription.UPDATE_FIXTURES      -> {
                    updatedFixturesCall?.execute(callback as AppSyncSubscriptionCall.Callback<UpdatedFixturesSubscription.Data>)
                }
                SCAppConstants.AppSyncSubscription.UPDATE_SKUS          -> {
                    addedSkusBatchCall?.execute(
                            callback as AppSyncSubscriptionCall.Callback<AddedSkusBatchSubscription.Data>)
                }
                SCAppConstants.AppSyncSubscription.UPDATE_SCAN_INTERVAL -> {
                    scanIntervalCall?.execute(
                            callback as AppSyncSubscriptionCall.Callback<ScanintervalNTimeoutSubscription.Data>)
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            // Errors are printed and dropped, so a failed subscription looks the same to the
            // caller as a successful one.
            e.printStackTrace()
        }
    }

    /**
     * Cancels all running subscriptions
     */
    fun cancelAll() {
        // All cancels share one try, so an exception from one cancel skips the cancels after it.
        try {
            skuSyncStatusCall?.cancel()
            inventoryStatusCall?.cancel()
            updatedConfigCall?.cancel()
            updatedFixturesCall?.cancel()
            addedSkusBatchCall?.cancel()
            scanIntervalCall?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
