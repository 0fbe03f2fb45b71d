/*
 * Gives the bummer screen read access to the TransactionModel kept in preferences under the
 * fixture stream key, the same entry the hand count interactor writes. It extends the shared base
 * interactor with preference, SQS and S3 helpers but adds only this read.
 */
package io.peldatia.android.modules.handcount.interactor

import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.preferences.SCPolicy
import io.peldatia.android.services.remote.AWSS3BucketHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.TransactionModel
import javax.inject.Inject

class SCBummerInteractor @Inject constructor(
        preferenceHelper: ISCPreferenceHelper,
        sqsHelper: AWSSQSHelper,
        s3Helper: AWSS3BucketHelper): SCBaseInteractor(preferenceHelper, sqsHelper, s3Helper), ISCBummerInteractor {

    override fun getTransactionModel(): TransactionModel? =
            preferenceHelper.getPreference(SCPolicy.FIXTURE_STREAM_DATA.key, TransactionModel::class.java)
}
