/*
 * Answers the congratulation screen's questions from stored preferences: it returns the
 * TransactionModel saved under the fixture stream key and decides whether audit applies. Audit
 * needs both the enabled audit state and a user type of auditor or store manager with force
 * inventory off. Nothing is cached, so a change to any of those preferences changes the next
 * answer.
 */
package io.peldatia.android.modules.handcount.interactor

import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.services.local.ISCStorage
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.preferences.SCPolicy
import io.peldatia.android.services.remote.AWSAppSyncHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.utils.SCAppConstants
import javax.inject.Inject

class SCCongratulationInteractor @Inject constructor(
        preferenceHelper: ISCPreferenceHelper,
        apiHelper: SCRestApiHelper,
        storage: ISCStorage,
        sqsHelper: AWSSQSHelper,
        appSync: AWSAppSyncHelper): SCBaseInteractor(preferenceHelper, apiHelper, storage, sqsHelper, appSync), ISCCongratulationInteractor {

    /**
     * Compares getUserType() with the auditor and store manager user types; offline mode always
     * makes this false.
     */
    fun isAuditorOrManager(): Boolean = (preferenceHelper.getUserType() == SCAppConstants.UserType.AUDITOR.type ||
            preferenceHelper.getUserType() == SCAppConstants.UserType.STORE_MANAGER.type) && !preferenceHelper.isForceInventoryEnabled()

    override fun getTransactionModel(): TransactionModel? =
            preferenceHelper.getPreference(SCPolicy.FIXTURE_STREAM_DATA.key, TransactionModel::class.java)

    /**
     * True only when getAuditState() equals AuditState.ENABLED and the user check above
     * passes.
     */
    override fun isAuditEnabled(): Boolean {
        // Example: audit state enabled, user type auditor and force inventory off give true; the
        // same with force inventory on gives false.
        if (preferenceHelper.getAuditState() == SCAppConstants.AuditState.ENABLED.state && isAuditorOrManager()) {
            return true
        }
        return false
    }
}
