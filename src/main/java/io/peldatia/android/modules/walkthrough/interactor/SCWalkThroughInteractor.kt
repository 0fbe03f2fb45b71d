/*
 * Walkthrough interactor that hands its injected helpers to SCBaseInteractor and stores the
 * walkthrough-shown flag.
 */
package io.peldatia.android.modules.walkthrough.interactor

import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.services.local.ISCStorage
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.remote.AWSLoginHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import javax.inject.Inject

/**
 * Only loginHelper is declared as a property here, so the preferenceHelper that setShouldShow uses
 * must be a member inherited from SCBaseInteractor.
 */
class SCWalkThroughInteractor @Inject constructor(
    preferenceHelper: ISCPreferenceHelper,
    private val loginHelper : AWSLoginHelper,
    storage: ISCStorage,
    restApiHelper: SCRestApiHelper,
    sqsHelper: AWSSQSHelper
) : SCBaseInteractor( preferenceHelper, loginHelper, storage, restApiHelper, sqsHelper), ISCWalkThroughInteractor{

    /**
     * Passes the flag to preferenceHelper.setWalkThroughShown unchecked; this class keeps no copy
     * of it.
     */
    override fun setShouldShow(show: Boolean) {
        // Passing the same value twice simply writes it again, because nothing here compares it
        // with the stored value.
        preferenceHelper.setWalkThroughShown(show)
    }

}
