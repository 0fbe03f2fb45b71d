/*
 * Implements the splash data contract on top of the shared base interactor, which receives the
 * preference, REST, storage and SQS helpers. Upgrade cleanup goes to storage, where it clears
 * pending downloads. The version code is read from and written to preferences.
 */
package io.peldatia.android.modules.splash.interactor

import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.services.local.ISCStorage
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import javax.inject.Inject

class SCSplashInteractor @Inject constructor(
        preferenceHelper: ISCPreferenceHelper,
        restApiHelper: SCRestApiHelper,
        storage: ISCStorage, sqsHelper: AWSSQSHelper
) : SCBaseInteractor(preferenceHelper, restApiHelper, storage, sqsHelper),
        ISCSplashInteractor {

    override fun handleVersionUpgrade() {
        storageHelper.clearPendingDownloads()
    }

    override fun saveVersionCode(vCode: Int) = preferenceHelper.setVersionCode(vCode)

    override fun getSavedVersionCode(): Int = preferenceHelper.getVersionCode()
}
