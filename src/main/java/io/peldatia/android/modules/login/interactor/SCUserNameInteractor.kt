/*
 * Backs the user-name screen with reads and writes on the preference helper inherited from
 * SCBaseInteractor. It supplies the configured minimum and maximum lengths and the input type,
 * stores the chosen name, and reports a saved flag. The constructor also hands storage, the AWS
 * login helper and the SQS helper to the base class, but none of the methods here use them
 * directly.
 */
package io.peldatia.android.modules.login.interactor

import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.services.local.ISCStorage
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.remote.AWSLoginHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import javax.inject.Inject

class SCUserNameInteractor @Inject constructor(
    preferenceHelper: ISCPreferenceHelper,
    private val awsLoginHelper: AWSLoginHelper, storage: ISCStorage,
    restApiHelper: SCRestApiHelper, sqsHelper: AWSSQSHelper)
    : SCBaseInteractor(
    preferenceHelper, awsLoginHelper, storage,
    restApiHelper, sqsHelper),
    ISCUserNameInteractor {
    /**
     * The shortest user name the config allows (USER_INPUT_MIN_LENGTH).
     */
    override fun getMinUserNameLength(): Int {
        return preferenceHelper.getInputMinLength()
    }

    /**
     * Returns the isWalkThroughShown preference.
     */
    override fun isUserNameSaved(): Boolean {
        return preferenceHelper.isWalkThroughShown()
    }

    /**
     * The nullable name is passed straight to preferences with no trimming or length check.
     * Enforcing the minimum and maximum from the other getters is left to the caller.
     */
    override fun setUserName(userName: String?) {
        preferenceHelper.setUserName(userName)
    }

    /**
     * The input type the config gives user names (USER_INPUT_TYPE).
     */
    override fun getUserName2(): String {
        return preferenceHelper.getInputType()
    }

    /**
     * The longest user name the config allows (USER_INPUT_MAX_LENGTH).
     */
    override fun getUserNameLength(): Int {
        return preferenceHelper.getInputMaxLength()
    }
}
