/*
 * Handles pushes from the SKU sync toggle AppSync subscription. Unlike the inventory status
 * callback, it filters on the count key alone, with no store id check. It stores the new sync flag
 * on the interactor before posting it on the default EventBus.
 */
package io.peldatia.android.modules.badges.presenter

import android.util.Log
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import io.peldatia.android.SkuSyncStatusChangedSubscription
import io.peldatia.android.modules.badges.interactor.ISCBadgesInteractor
import io.peldatia.android.services.remote.Events
import io.sentry.android.core.SentryLogcatAdapter
import org.greenrobot.eventbus.EventBus

class SubSkusToggleCallback(
    private val interactor: ISCBadgesInteractor,
    private val presenter: SCBadgesPresenter<*, *>
) : AppSyncSubscriptionCall.Callback<SkuSyncStatusChangedSubscription.Data> {
    override fun onFailure(e: ApolloException) {
        SentryLogcatAdapter.d("${SCBadgesPresenter.getTag(presenter)}onFailure: ", e.toString())
    }

    override fun onResponse(response: Response<SkuSyncStatusChangedSubscription.Data?>) {
        // Responses without a data payload are ignored.
        val data = response.data() ?: return
        val filterCountKeyRes = data.getSkuSyncStatusChanged()?.getCountkey()
        // The safe call with == true rejects a payload whose count key is null, and the comparison
        // ignores case.
        if (filterCountKeyRes?.equals(interactor.getAwsCountKey(), ignoreCase = true) == true) {
            val resultData = data.getSkuSyncStatusChanged()
            // A missing sync flag skips both the store and the event. The posted value is read
            // back through isSkuSyncEnabled.
            resultData?.getIsSkusSync()?.let {
                interactor.setSkuSyncEnabled(
                    it
                )
                EventBus.getDefault().post(Events.EventSkuSyncToggle(interactor.isSkuSyncEnabled()))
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
