/*
 * Handles pushes from the inventory status AppSync subscription. A payload is applied only when
 * its count key and store id both match the interactor's, compared case-insensitively. The new
 * status is then stored on the interactor as a string and announced on the default EventBus.
 * Failures and completion are only logged.
 */
package io.peldatia.android.modules.badges.presenter

import android.util.Log
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import io.peldatia.android.InventoryStatusSubscription
import io.peldatia.android.modules.badges.interactor.ISCBadgesInteractor
import io.peldatia.android.services.remote.Events
import io.sentry.android.core.SentryLogcatAdapter
import org.greenrobot.eventbus.EventBus

class SubInventoryStatusCallback(
    private val interactor: ISCBadgesInteractor,
    private val presenter: SCBadgesPresenter<*, *>
) : AppSyncSubscriptionCall.Callback<InventoryStatusSubscription.Data> {
    override fun onFailure(e: ApolloException) {
        SentryLogcatAdapter.d("${SCBadgesPresenter.getTag(presenter)}onFailure: ", e.toString())
    }

    override fun onResponse(response: Response<InventoryStatusSubscription.Data?>) {
        // Responses without a data payload are ignored.
        val data = response.data() ?: return
        val filterCountKeyRes = data.getUpdatedInventoryStatus()?.getCountkey()
        // For example, a count key of "ABC" in the payload matches "abc" from getAwsCountKey. Any
        // mismatch drops the update without logging.
        if (filterCountKeyRes.equals(interactor.getAwsCountKey(), ignoreCase = true)) {
            val filterStoreKeyRes = data.getUpdatedInventoryStatus()?.getSid()
            if (filterStoreKeyRes.equals(interactor.getStoreId(), ignoreCase = true)) {
                val resultData = data.getUpdatedInventoryStatus() as InventoryStatusSubscription.UpdatedInventoryStatus
                interactor.setInventoryStatus(
                    resultData.getInventoryStatus().toString()
                )

                // The event carries the status text read back from the interactor after the store,
                // not the raw payload value.
                EventBus.getDefault().post(Events.EventInventoryStatus(interactor.getInventoryStatusText()))
            }
        }
    }

    override fun onCompleted() {
        Log.i(
            "${SCBadgesPresenter.getTag(presenter)}onCompleted: ",
            "Subscription completed"
        )
    }

}
