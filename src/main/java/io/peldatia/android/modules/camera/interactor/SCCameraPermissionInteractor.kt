/*
 * Camera permission interactor with no behavior of its own: Dagger builds it from a preference
 * helper plus SQS and S3 helpers, which it hands straight to SCBaseInteractor.
 */
package io.peldatia.android.modules.camera.interactor

import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.remote.AWSS3BucketHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import javax.inject.Inject

class SCCameraPermissionInteractor @Inject constructor(preferenceHelper: ISCPreferenceHelper,
                                                       sqsHelper: AWSSQSHelper,
                                                       s3Helper: AWSS3BucketHelper)
    : SCBaseInteractor(preferenceHelper, sqsHelper, s3Helper), ISCCameraPermissionInteractor {

}
