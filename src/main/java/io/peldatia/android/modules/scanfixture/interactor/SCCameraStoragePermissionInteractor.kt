/*
 * Interactor for the camera and storage permission screen. It adds no behaviour and only passes
 * the preference, SQS and S3 helpers up to SCBaseInteractor.
 */
package io.peldatia.android.modules.scanfixture.interactor

import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.remote.AWSS3BucketHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import javax.inject.Inject

class SCCameraStoragePermissionInteractor @Inject constructor(
    preferenceHelper: ISCPreferenceHelper,
    sqsHelper: AWSSQSHelper,
    s3Helper: AWSS3BucketHelper
) : SCBaseInteractor(preferenceHelper, sqsHelper, s3Helper),
    ISCCameraStoragePermissionInteractor
