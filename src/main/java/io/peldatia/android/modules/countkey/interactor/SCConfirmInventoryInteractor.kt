/*
 * Runs the confirm-inventory steps on the helpers inherited from SCBaseInteractor and keeps no
 * fields of its own. It stores a chosen count key's details in preferences, compares a new
 * selection against the saved key, and clears SKUs and session. It also reads the pending-sync
 * count and queued SQS rows from storage. saveCountKeyDetails writes the saved count key that
 * isDifferentCountKey later reads, so a key that was saved and is then selected again compares as
 * not different.
 */
package io.peldatia.android.modules.countkey.interactor

import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.modules.countkey.model.SCCountKeysResponse
import io.peldatia.android.services.local.ISCStorage
import io.peldatia.android.services.local.SCSQSDB
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.preferences.SCPolicy
import io.peldatia.android.services.remote.AWSAppSyncHelper
import io.peldatia.android.services.remote.AWSLoginHelper
import io.peldatia.android.services.remote.AWSS3BucketHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.AWSSubscriptionHelper
import io.peldatia.android.services.remote.IAWSSQSHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import javax.inject.Inject

class SCConfirmInventoryInteractor @Inject constructor(
    preferenceHelper: ISCPreferenceHelper,
    restApiHelper: SCRestApiHelper,
    storage: ISCStorage,
    sqsHelper: AWSSQSHelper,
    appSync: AWSAppSyncHelper,
    s3helper: AWSS3BucketHelper,
    subHelper: AWSSubscriptionHelper,
    awsLoginHelper: AWSLoginHelper,
) : SCBaseInteractor(preferenceHelper, restApiHelper, storage, sqsHelper, appSync, s3helper, subHelper, awsLoginHelper),
    ISCConfirmInventoryInteractor {

    /**
     * Subscriptions are cancelled even when the argument is null. A null argument then saves
     * nothing and leaves the earlier values in preferences.
     */
    override fun saveCountKeyDetails(countKeyDetails: SCCountKeysResponse.Data?) {
        subscriptionHelper.cancelAll()
        val helper = preferenceHelper
        if(countKeyDetails != null) {
            // The same countkey becomes both the active and the saved count key, and
            // isDifferentCountKey compares against the saved one.
            helper.setCountKey(countKeyDetails.countkey)
            helper.setSavedCountKey(countKeyDetails.countkey)
            // A null sid is stored as null, and a sid of 42 is stored as the text "42".
            helper.setStoreId(countKeyDetails.sid?.toString())
            helper.setCompanyName(countKeyDetails.company_name)
            helper.setDescription(countKeyDetails.countDescription)
            if (countKeyDetails.cid != null) {
                helper.setCustomerId(countKeyDetails.cid)
            } else {
                // When cid is null, the customer id falls back to the CID policy default, read as
                // an Int.
                helper.setCustomerId(SCPolicy.CID.defaultValue as Int)
            }
        }
    }

    /**
     * Hands the row's receipt handle and message id to the injected awsSqsHelper, and the
     * sqsHelper argument goes along as the second argument. A null row gives null for both values.
     */
    override fun enqueueSqsEntry(sqs: SCSQSDB?, sqsHelper: IAWSSQSHelper?) {
        awsSqsHelper.submitRecord(sqs?.readReceiptHandle(), sqsHelper, sqs?.readMessageId())
    }

    override fun getPendingSyncCount(): Int {
        return storage.getPendingCount()
    }

    override fun setCountRequested(requested: Boolean) {
        // Writes the app-update-requested flag, which hasActiveCountKey reads back.
        preferenceHelper.setAppUpdateRequested(requested)
    }

    override fun resetCountKeys() {
        val helper = preferenceHelper
        storage.deleteAllSkus()
        helper.clearSession()
    }

    override fun hasActiveCountKey(): Boolean {
        // Returns the flag written by setCountRequested and does not look at any stored count key.
        return preferenceHelper.isAppUpdateRequested()
    }

    override fun getSqsItems(): List<SCSQSDB>? {
        return storage.getQueuedMessages()
    }

    /**
     * The value goes to preferences unchanged, with no range check here.
     */
    override fun setHandCountFailure(handCountFailure: Int) {
        preferenceHelper.setHandCountFailure(handCountFailure)
    }

    override fun isDifferentCountKey(selectedCountKeyDetails: SCCountKeysResponse.Data?): Boolean {
        val helper = preferenceHelper
        // A null selection gives false. An empty saved count key gives true. Otherwise the match
        // ignores case, so a stored "ABC" and a selected "abc" are not different.
        return selectedCountKeyDetails != null &&
                ((helper.getSavedCountKey().isEmpty() ||
                        helper.getSavedCountKey().compareTo(selectedCountKeyDetails.countkey, ignoreCase = true) != 0))
    }
}
