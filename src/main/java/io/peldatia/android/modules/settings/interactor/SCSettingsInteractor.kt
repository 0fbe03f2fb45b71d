/*
 * Settings interactor that reads the dark-mode flag and stores the device language through the
 * inherited preferenceHelper. Dagger builds it through the @Inject constructor, and all eight
 * services go unchanged to SCBaseInteractor. Only preferenceHelper is used in this class.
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
import io.peldatia.android.utils.SCAppConstants
import javax.inject.Inject

class SCSettingsInteractor @Inject constructor(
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
), ISCSettingsInteractor {
    override fun isDarkModeEnabled() : Boolean {
        // Same preference read as SCAppearanceInteractor.isDarkModeEnabled, so both screens see
        // one stored flag.
        return preferenceHelper.isDarkModeEnabled()
    }

    override fun setLanguage(language: SCAppConstants.DeviceLanguage) {
        // Only the enum's lang value is passed to preferenceHelper, not the DeviceLanguage itself.
        preferenceHelper.setLanguageCode(language.lang)
    }
}
