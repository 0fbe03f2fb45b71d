/*
 * Appearance interactor that reads and writes the dark-mode flag through the inherited
 * preferenceHelper. Dagger builds it through the @Inject constructor, and all eight services are
 * forwarded unchanged to SCBaseInteractor. Only preferenceHelper is used in this class.
 */
package io.peldatia.android.modules.settings.interactor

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

class SCAppearanceInteractor @Inject constructor(
    preferenceHelper: ISCPreferenceHelper,
    apiHelper: SCRestApiHelper,
    storage: ISCStorage,
    sqsHelper: AWSSQSHelper,
    appSync: AWSAppSyncHelper,
    s3helper: AWSS3BucketHelper,
    subHelper: AWSSubscriptionHelper,
    awsLoginHelper: AWSLoginHelper
) : SCBaseInteractor(
    preferenceHelper,
    apiHelper,
    storage,
    sqsHelper,
    appSync,
    s3helper,
    subHelper,
    awsLoginHelper
), ISCAppearanceInteractor {
    override fun setDarkModeEnabled(isEnabled: Boolean) {
        // Only delegates; this class keeps no copy of the flag.
        preferenceHelper.setDarkModeEnabled(isEnabled)
    }

    override fun isDarkModeEnabled(): Boolean {
        // Nothing is cached here: each call asks preferenceHelper, so a value written by
        // setDarkModeEnabled is what preferenceHelper reports next.
        return preferenceHelper.isDarkModeEnabled()
    }
}
