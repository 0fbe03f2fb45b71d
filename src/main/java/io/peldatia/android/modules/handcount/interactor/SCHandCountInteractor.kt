/*
 * Backs the hand count presenter with thin delegations: the TransactionModel is read from and
 * written to preferences under the fixture stream key and sent through the SQS helper, while the
 * failure count and the ready and pending flags are plain preference reads and writes. No state is
 * kept here, so each call sees the current preference value.
 */
package io.peldatia.android.modules.handcount.interactor

import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.preferences.SCPolicy
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.IAWSSQSHelper
import io.peldatia.android.services.remote.TransactionModel
import javax.inject.Inject

class SCHandCountInteractor @Inject constructor(
        preferenceHelper: ISCPreferenceHelper,
        sqsHelper: AWSSQSHelper): SCBaseInteractor(preferenceHelper, sqsHelper), ISCHandCountInteractor {

    override fun getTransactionModel(): TransactionModel? =
            preferenceHelper.getPreference(SCPolicy.FIXTURE_STREAM_DATA.key, TransactionModel::class.java)
    /**
     * Sending does not save; the stored model stays as it was.
     */
    override fun sendTransaction(data: TransactionModel?, listener: IAWSSQSHelper?) = sqsHelper.send(data, listener)
    /**
     * Overwrites the entry that getTransactionModel here and in the other interactors reads under
     * the same key.
     */
    override fun saveTransaction(dataModel: TransactionModel?) = preferenceHelper.putPreference(dataModel, SCPolicy.FIXTURE_STREAM_DATA.key)
    /**
     * The hand count is read from getHandCountFailure(); readiness and pending come from
     * isMqDecimalRollUpEnabled() and isFailedHandCount().
     */
    override fun getHandCountFailure(): Int = preferenceHelper.getHandCountFailure()
    override fun isHandCountReady(): Boolean = preferenceHelper.isMqDecimalRollUpEnabled()
    override fun isHandCountPending(): Boolean = preferenceHelper.isFailedHandCount()
    override fun setHandCountFailure(handCountFailure: Int) = preferenceHelper.setHandCountFailure(handCountFailure)
}
