/*
 * Backs the store-selection step with the helpers inherited from SCBaseInteractor. The
 * pending-sync count comes from storage. The store list is fetched through a REST helper built for
 * the count key it is given. Queued SQS rows are resent through the inherited awsSqsHelper.
 */
package io.peldatia.android.modules.countkey.interactor

import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.modules.countkey.model.SCStoreListResponse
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
import io.reactivex.Observable
import javax.inject.Inject

class SCStoreSelectionInteractor @Inject constructor(
    preferenceHelper: ISCPreferenceHelper,
    restApiHelper: SCRestApiHelper,
    storage: ISCStorage,
    sqsHelper: AWSSQSHelper,
    appSync: AWSAppSyncHelper,
    s3helper: AWSS3BucketHelper,
    subHelper: AWSSubscriptionHelper,
    awsLoginHelper: AWSLoginHelper
) : SCBaseInteractor(preferenceHelper, restApiHelper, storage, sqsHelper, appSync, s3helper, subHelper, awsLoginHelper
), ISCStoreSelectionInteractor {

    override fun enqueueSqsEntry(sqs: SCSQSDB?, sqsHelper: IAWSSQSHelper?) {
        // The stored transaction (kept in the row's receipt handle) is resent to its queue. A null
        // sqs passes a null body and queue to submitRecord.
        awsSqsHelper.submitRecord(sqs?.readReceiptHandle(), sqsHelper, sqs?.readMessageId())
    }

    /**
     * Read from storage on each call, with no caching in this class.
     */
    override fun getPendingSyncCount(): Int {
        return storage.getPendingCount()
    }

    /**
     * Each call builds its own SCRestApiHelper from preferenceHelper, mAwsApi and the given
     * countKey, so the inherited apiHelper is not used for this request.
     */
    override fun fetchStoreList(countKey: String): Observable<SCStoreListResponse> {
        return SCRestApiHelper(preferenceHelper, mAwsApi, countKey).getStoreList()
    }
}
