/*
 * Training interactor that Dagger builds from eight injected helpers and passes all of them
 * straight to SCBaseInteractor, adding no members of its own.
 */
package io.peldatia.android.modules.training.interactor

import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.services.local.ISCStorage
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.remote.AWSAppSyncHelper
import io.peldatia.android.services.remote.AWSLoginHelper
import io.peldatia.android.services.remote.AWSS3BucketHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.AWSSubscriptionHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import javax.inject.Inject

/**
 * These parameters are plain constructor parameters, not properties, so code reaches the helpers
 * only through what SCBaseInteractor exposes; the order of the arguments passed to it must match
 * its constructor.
 */
class SCTrainingInteractor @Inject constructor(
    preferenceHelper : ISCPreferenceHelper,
    restApiHelper: SCRestApiHelper,
    storage: ISCStorage,
    sqsHelper: AWSSQSHelper,
    appSync: AWSAppSyncHelper,
    s3helper: AWSS3BucketHelper,
    subHelper: AWSSubscriptionHelper,
    awsLoginHelper: AWSLoginHelper
) : SCBaseInteractor( preferenceHelper, restApiHelper, storage, sqsHelper, appSync, s3helper, subHelper, awsLoginHelper),
    ISCTrainingInteractor
