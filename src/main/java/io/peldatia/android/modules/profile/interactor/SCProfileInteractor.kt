/*
 * Profile interactor that Dagger builds from the shared set of helpers, all of which go straight
 * to SCBaseInteractor. It adds only the user id lookup, which it reads from the preference helper.
 */
package io.peldatia.android.modules.profile.interactor

import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.services.local.ISCStorage
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.remote.AWSAppSyncHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import javax.inject.Inject

class SCProfileInteractor @Inject constructor(
    preferenceHelper: ISCPreferenceHelper,
    apiHelper: SCRestApiHelper,
    storage: ISCStorage,
    sqsHelper: AWSSQSHelper,
    appSync: AWSAppSyncHelper

) : SCBaseInteractor(preferenceHelper, apiHelper, storage, sqsHelper, appSync), ISCProfileInteractor {

    override fun getUserId(): String? {
        // Returns whatever getDescription yields, null included, with no fallback value.
        return preferenceHelper.getDescription()
    }

}
