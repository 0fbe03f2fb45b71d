/*
 * Implements the passcode interactor on top of the shared base interactor, which holds the
 * preference helper and API helper. Construction first runs the base setup, then swaps in a
 * dedicated REST helper. validatePasscode then pairs a stored preference value with the entered
 * passcode in a single remote call. getStoredModeId only reads local preferences.
 */
package io.peldatia.android.modules.modepasscode.interactor

import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.modules.modepasscode.model.SCModePasscodeResponse
import io.peldatia.android.services.local.ISCStorage
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.remote.AWSAppSyncHelper
import io.peldatia.android.services.remote.AWSLoginHelper
import io.peldatia.android.services.remote.AWSS3BucketHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.AWSSubscriptionHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import io.reactivex.Observable
import javax.inject.Inject

class SCModePasscodeInteractor @Inject constructor(
    preferenceHelper: ISCPreferenceHelper,
    apiHelper: SCRestApiHelper,
    storage: ISCStorage,
    sqsHelper: AWSSQSHelper,
    appSync: AWSAppSyncHelper,
    s3helper: AWSS3BucketHelper,
    subHelper: AWSSubscriptionHelper,
    awsLoginHelper: AWSLoginHelper) :
    SCBaseInteractor(preferenceHelper, apiHelper,storage, sqsHelper, appSync, s3helper, subHelper, awsLoginHelper),
    ISCModePasscodeInteractor {
    /**
     * Runs after the base constructor, so the replacement takes effect before any method can call
     * apiHelper.
     */
    init {
        // Replace the injected API helper with one bound to the client v6 endpoint
        this.apiHelper = SCRestApiHelper("https://api.service.example/mobile/client/v6/", preferenceHelper, awsLoginHelper)
    }

    override fun validatePasscode(modePasscode: String): Observable<SCModePasscodeResponse> {
       // The result arrives as an Observable, so the request runs only when a caller subscribes.
       return apiHelper.verifyModePasscode(preferenceHelper.getCountKey(),modePasscode);
    }

    override fun getStoredModeId(): Long? {
       // Reads the camera-timeout preference and widens it to Long, giving null when that
       // preference is null.
       return preferenceHelper.getCameraTimeout()?.toLong();
    }

}
