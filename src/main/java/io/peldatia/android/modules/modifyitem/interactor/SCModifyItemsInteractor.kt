/*
 * Implements the modify-items contract on the shared base interactor: flags, fixture id and
 * session token are read from the preference helper on each access, transactions go out through
 * the injected SQS helper, and audit counts come from the REST helper.
 */
package io.peldatia.android.modules.modifyitem.interactor

import io.peldatia.android.modules.audit.model.SCAuditCountResponse
import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.services.local.ISCStorage
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.preferences.SCPolicy
import io.peldatia.android.services.remote.AWSAppSyncHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.IAWSSQSHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.services.remote.TransactionModel
import io.reactivex.Observable
import javax.inject.Inject

class SCModifyItemsInteractor @Inject constructor(
    preferenceHelper: ISCPreferenceHelper,
    apiHelper: SCRestApiHelper,
    storage: ISCStorage,
    sqsHelper: AWSSQSHelper,
    appSync: AWSAppSyncHelper
) : SCBaseInteractor(preferenceHelper, apiHelper, storage, sqsHelper, appSync), ISCModifyItemsInteractor {
    override fun isAuditing(): Boolean {
        // Answers from the MQ roll-up setting in preferences.
        return preferenceHelper.isMqRollUpEnabled()
    }

    override fun sendModels(modelList: List<SQSModel?>, sqsHelper: IAWSSQSHelper?) {
        // An empty list sends nothing and leaves preferences intact; otherwise clearAll runs once,
        // after every model in the list has been handed to enqueueSqsModel.
        if (modelList.isNotEmpty()) {
            for (model in modelList) {
                enqueueSqsModel(model, sqsHelper)
            }
            preferenceHelper.clearAll()
        }
    }

    override val fixtureId: String?
        get() = preferenceHelper.getScannerQueueUrl()

    /**
     * Pairs with saveFixtureStreamData: both use the FIXTURE_STREAM_DATA key, and this read
     * requests the stored value as a TransactionModel.
     */
    override val fixtureStreamData: TransactionModel?
        get() = preferenceHelper.getPreference(SCPolicy.FIXTURE_STREAM_DATA.key, TransactionModel::class.java)

    override fun submitTransaction(model: TransactionModel?, sqsHelper: IAWSSQSHelper?) {
        // The parameter shadows the inherited sqsHelper field, so the qualified this selects the
        // injected helper, which receives the parameter as its second argument.
        this@SCModifyItemsInteractor.sqsHelper.send(model, sqsHelper)
    }

    override fun saveFixtureStreamData(model: TransactionModel?) {
        preferenceHelper.putPreference(model, SCPolicy.FIXTURE_STREAM_DATA.key)
    }


    /**
     * Derived from the decimal roll-up flag in preferences.
     */
    override val isOnline: Boolean
        get() = preferenceHelper.isMqDecimalRollUpEnabled()

    override fun fetchAuditCount(fixtureId: String, countKey: String): Observable<SCAuditCountResponse> {
        return apiHelper.compareAuditCount(fixtureId, countKey)
    }

    override val sessionToken: String?
        get() = preferenceHelper.getIdToken()

    // Sends the model's transaction to the queue named by the model itself
    override fun enqueueSqsModel(model: SQSModel?, sqsHelper: IAWSSQSHelper?) {
        // A null model sends a null transaction and a null queue URL.
        this@SCModifyItemsInteractor.sqsHelper.sendWithQueue(model?.transactionModel, sqsHelper, model?.queueUrl)
    }
}
