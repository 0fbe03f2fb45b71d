/*
 * Interactor for the Wi-Fi check screen, which adds nothing of its own and gets all of its
 * behaviour from the base interactor.
 */
package io.peldatia.android.modules.commons.interactor

import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.remote.AWSS3BucketHelper
import io.peldatia.android.services.remote.AWSSQSHelper

import javax.inject.Inject

/**
 * Dagger supplies the preference helper and the SQS and S3 helpers, and the constructor passes
 * them straight to the base interactor.
 */
class SCWifiCheckInteractor@Inject constructor(preferenceHelper: ISCPreferenceHelper,
                                               sqsHelper: AWSSQSHelper,
                                               s3Helper: AWSS3BucketHelper
): SCBaseInteractor(preferenceHelper,sqsHelper, s3Helper), ISCWifiCheckInteractor{

}
