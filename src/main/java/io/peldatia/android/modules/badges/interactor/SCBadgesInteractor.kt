/*
 * Backs the badges screen with values read from the preference helper and local storage, all
 * reached through SCBaseInteractor's getters. The flag and count methods are plain reads with no
 * caching, so each call reflects the current preferences. processSqsMessages drains the pending
 * SQS models kept in preferences. subscribe hands AppSync subscription setup to the subscription
 * helper on a background coroutine.
 */
package io.peldatia.android.modules.badges.interactor

import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.services.local.ISCStorage
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.remote.AWSAppSyncHelper
import io.peldatia.android.services.remote.AWSLoginHelper
import io.peldatia.android.services.remote.AWSS3BucketHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.AWSSubscriptionHelper
import io.peldatia.android.services.remote.IAWSSQSHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.utils.SCAppConstants
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SCBadgesInteractor
@Inject
constructor(
    preferenceHelper: ISCPreferenceHelper,
    apiHelper: SCRestApiHelper,
    storage: ISCStorage,
    sqsHelper: AWSSQSHelper,
    appSync: AWSAppSyncHelper,
    s3helper: AWSS3BucketHelper,
    subHelper: AWSSubscriptionHelper,
    awsLoginHelper: AWSLoginHelper,
): SCBaseInteractor(preferenceHelper, apiHelper, storage, sqsHelper, appSync, s3helper, subHelper, awsLoginHelper), ISCBadgesInteractor {

    fun getSqsModels(): List<SQSModel>? {
        return getPreferenceHelper().getPendingModels()
    }

    override fun getSyncTimestamp(): Long {
        // The !! makes a stored count time a precondition: a null value throws instead of
        // returning a default.
        return getPreferenceHelper().getCountTime()!!
    }

    override fun processSqsMessages(sqsHelper: IAWSSQSHelper?) {
        getSqsModels()?.let { modelList ->
            if (modelList.isNotEmpty()) {
                for (model in modelList) {
                    enqueueSqsModel(model, sqsHelper)
                }
                // Clearing happens only after every model has been passed to enqueueSqsModel, and
                // only for a non-empty list; a null or empty list leaves preferences untouched.
                getPreferenceHelper().clearAll()
            }
        }
    }

    // Offline mode removes auditor and store manager rights; the role value is read through
    // getUserType.
    val isAuditorOrStoreManager: Boolean
        get() = (getPreferenceHelper().getUserType() == SCAppConstants.UserType.AUDITOR.type || getPreferenceHelper().getUserType() == SCAppConstants.UserType.STORE_MANAGER.type) && !getPreferenceHelper().isForceInventoryEnabled()

    override fun getBadgeCount(): Int {
        return getStorage().getPendingCount()
    }

    override fun isAuditModifyState(): Boolean {
        // Both conditions must hold. For example, a MODIFY audit state for a user who fails
        // isAuditorOrStoreManager yields false.
        return getPreferenceHelper().getAuditState() == SCAppConstants.AuditState.MODIFY.state && isAuditorOrStoreManager
    }

    override fun getInventoryStatus(): Int {
        return getPreferenceHelper().getHandCountFailure()
    }

    override fun isAuditEnabledState(): Boolean {
        return getPreferenceHelper().getAuditState() == SCAppConstants.AuditState.ENABLED.state && isAuditorOrStoreManager
    }

    override fun setInventoryRequested(requested: Boolean) {
        getPreferenceHelper().setAppUpdateRequested(requested)
    }

    override fun isOutdated(): Boolean {
        return getPreferenceHelper().isAppUpdateRequested()
    }

    override fun isEnabled(): Boolean {
        return getPreferenceHelper().isFailedHandCount()
    }

    override fun <T> subscribe(
        type: SCAppConstants.AppSyncSubscription,
        callback: T?
    ) {
        // GlobalScope ties the launched coroutine to no lifecycle, so this method returns at once
        // and the subscription setup outlives any presenter or view that requested it.
        GlobalScope.launch {
            this@SCBadgesInteractor.getSubscriptionHelper().subscribe(type, callback)
        }
    }
}
