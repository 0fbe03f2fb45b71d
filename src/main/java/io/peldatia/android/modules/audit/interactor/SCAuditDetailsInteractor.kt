/*
 * Serves the audit details screen through the preference helper, storage and SQS helper handed to
 * SCBaseInteractor, and keeps no fields of its own. saveTransaction and getFixtureStreamData use
 * one preference key. A saved model is therefore what a later read returns, both here and in
 * SCAuditCompleteInteractor.
 */
package io.peldatia.android.modules.audit.interactor

import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.services.local.ISCStorage
import io.peldatia.android.services.local.SCAuditCountDB
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.preferences.SCPolicy
import io.peldatia.android.services.remote.AWSAppSyncHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.IAWSSQSHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import io.peldatia.android.services.remote.TransactionModel
import javax.inject.Inject

class SCAuditDetailsInteractor @Inject constructor(
    preferenceHelper: ISCPreferenceHelper,
    apiHelper: SCRestApiHelper,
    storage: ISCStorage,
    sqsHelper: AWSSQSHelper,
    appSync: AWSAppSyncHelper
) : SCBaseInteractor(preferenceHelper, apiHelper, storage, sqsHelper, appSync), ISCAuditDetailsInteractor {

    override fun getTotalExpected(): Double {
        return storage.getFreeSpace()
    }

    override fun getTotalCounted(): Double {
        return storage.getUsedSpace()
    }

    override fun getFixtureStreamData(): TransactionModel? {
        return preferenceHelper.getPreference(SCPolicy.FIXTURE_STREAM_DATA.key, TransactionModel::class.java)
    }

    /**
     * Calls send on the base class's injected helper and hands it the caller-supplied helper as a
     * second argument.
     */
    override fun sendToSqs(model: TransactionModel?, sqsHelper: IAWSSQSHelper?) {
        this.sqsHelper.send(model, sqsHelper)
    }

    /**
     * Writes under the key that getFixtureStreamData reads, so it replaces any previously saved
     * model. A null argument is passed to putPreference unchanged.
     */
    override fun saveTransaction(transactionModel: TransactionModel?) {
        preferenceHelper.putPreference(transactionModel, SCPolicy.FIXTURE_STREAM_DATA.key)
    }

    /**
     * Returns whatever storage holds, including null.
     */
    override fun getAuditCounts(): List<SCAuditCountDB>? {
        return storage.getAuditCounts()
    }

}
