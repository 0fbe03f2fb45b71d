/*
 * Backs the count-key screen with the shared helpers from SCBaseInteractor and holds no state of
 * its own. Count keys come from the inherited apiHelper, the QR mode goes to preferences, and
 * pending counts and queued SQS rows come from local storage. Each call goes straight to one
 * inherited helper.
 */
package io.peldatia.android.modules.countkey.interactor

import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.modules.countkey.model.SCCountKeysResponse
import io.peldatia.android.services.local.ISCStorage
import io.peldatia.android.services.local.SCSQSDB
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.remote.AWSAppSyncHelper
import io.peldatia.android.services.remote.AWSLoginHelper
import io.peldatia.android.services.remote.AWSS3BucketHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.AWSSubscriptionHelper
import io.peldatia.android.services.remote.IAWSSQSHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import io.peldatia.android.utils.SCAppConstants
import io.reactivex.Observable
import javax.inject.Inject

class SCCountKeyInteractor @Inject constructor(
    preferenceHelper: ISCPreferenceHelper,
    restApiHelper: SCRestApiHelper,
    storage: ISCStorage,
    sqsHelper: AWSSQSHelper,
    appSync: AWSAppSyncHelper,
    s3helper: AWSS3BucketHelper,
    subHelper: AWSSubscriptionHelper,
    awsLoginHelper: AWSLoginHelper
) : SCBaseInteractor(preferenceHelper, restApiHelper, storage, sqsHelper, appSync, s3helper, subHelper, awsLoginHelper
), ISCCountKeyInteractor {

    /**
     * The stored transaction (kept in the row's receipt handle) goes through the injected
     * awsSqsHelper to its queue, and the sqsHelper argument is only passed along. A null sqs sends
     * a null body and a null queue.
     */
    override fun enqueueSqsEntry(sqs: SCSQSDB?, sqsHelper: IAWSSQSHelper?) {
        awsSqsHelper.submitRecord(sqs?.readReceiptHandle(), sqsHelper, sqs?.readMessageId())
    }

    /**
     * Read from storage on every call and never cached, so the count includes rows queued since
     * the previous call.
     */
    override fun getPendingSyncCount(): Int {
        return storage.getPendingCount()
    }

    /**
     * Returns apiHelper's Observable as it is, with no scheduler or error handling added, so the
     * caller picks the threads and handles failures.
     */
    override fun fetchCountKeys(): Observable<SCCountKeysResponse> {
        return apiHelper.getCountKeys()
    }

    /**
     * The mode is written to preferences, and nothing in this class reads it back.
     */
    override fun setSpecialQRCodeMode(state: SCAppConstants.SpecialQRCodeMode) {
        preferenceHelper.setSpecialQrMode(state)
    }

    /**
     * The result may be null, as the type allows, so callers must handle both null and an empty
     * list.
     */
    override fun getSqsItems(): List<SCSQSDB>? {
        return storage.getQueuedMessages()
    }
}
