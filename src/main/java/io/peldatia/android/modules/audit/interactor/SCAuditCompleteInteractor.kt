/*
 * Answers the audit-complete screen's queries by delegating to the preference helper, storage and
 * SQS helper that it passes to SCBaseInteractor. It keeps no state of its own. Fixture stream data
 * comes from the same preference key that SCAuditDetailsInteractor.saveTransaction writes. A
 * transaction saved on the details screen is therefore what this class returns.
 */
package io.peldatia.android.modules.audit.interactor

import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.services.local.ISCStorage
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.preferences.SCPolicy
import io.peldatia.android.services.remote.AWSAppSyncHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.IAWSSQSHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.utils.SCAppConstants
import javax.inject.Inject

class SCAuditCompleteInteractor @Inject constructor(
    preferenceHelper: ISCPreferenceHelper,
    apiHelper: SCRestApiHelper,
    storage: ISCStorage,
    sqsHelper: AWSSQSHelper,
    appSync: AWSAppSyncHelper
) : SCBaseInteractor(preferenceHelper, apiHelper, storage, sqsHelper, appSync), ISCAuditCompleteInteractor {

    override fun getFixtureStreamData(): TransactionModel? {
        return preferenceHelper.getPreference(SCPolicy.FIXTURE_STREAM_DATA.key, TransactionModel::class.java)
    }

    /**
     * For example, with the audit state enabled, the user type set to store manager and force
     * inventory off, this returns true. A user of any other type gets false.
     */
    override fun isAuditEnabled(): Boolean {
        // All three conditions must hold, so force-inventory mode alone rules out an audit.
        return preferenceHelper.getAuditState() == SCAppConstants.AuditState.ENABLED.state &&
            (preferenceHelper.getUserType() == SCAppConstants.UserType.AUDITOR.type ||
            preferenceHelper.getUserType() == SCAppConstants.UserType.STORE_MANAGER.type) &&
            !preferenceHelper.isForceInventoryEnabled()
    }

    /**
     * this.sqsHelper is the injected helper held by the base class. The parameter with the same
     * name is only passed through as the second argument of its send call.
     */
    override fun sendToSqs(model: TransactionModel?, sqsHelper: IAWSSQSHelper?) {
        this.sqsHelper.send(model, sqsHelper)
    }

    override fun getAdvancedAuditType(): String {
        return preferenceHelper.getAdvancedAuditType()
    }

    /**
     * The match check is done by storage; this method only forwards the result.
     */
    override fun auditCountsMatch(): Boolean {
        return storage.auditCountsMatch()
    }

}
