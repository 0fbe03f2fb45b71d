/*
 * Listens to an AppSync subscription for SKU sync status changes and copies the isSkusSync flag
 * into the interactor's SKU sync setting. Responses whose skuSyncStatusChanged is null change
 * nothing. Failures are logged through the Sentry logcat adapter and completion through the
 * Android log, each prefixed with the presenter's tag.
 */
package io.peldatia.android.modules.scanitem.presenter

import android.util.Log
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import io.peldatia.android.SkuSyncStatusChangedSubscription
import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsInteractor
import io.peldatia.android.modules.scanitem.view.ISCScanItemsView
import io.sentry.android.core.SentryLogcatAdapter

internal class SkuSyncStatusCallback(
    private val interactor: ISCScanItemsInteractor,
    private val presenter: SCScanItemsPresenter<*, *>
) : AppSyncSubscriptionCall.Callback<SkuSyncStatusChangedSubscription.Data> {

    override fun onResponse(response: Response<SkuSyncStatusChangedSubscription.Data>) {
        // Responses without a data payload are ignored.
        val data = response.data() ?: return
        if (data.skuSyncStatusChanged != null) {
            // The !! relies on the null check on the line above.
            val skuSyncStatus = data.skuSyncStatusChanged!!
            // A null isSkusSync keeps the last sync state.
            skuSyncStatus.getIsSkusSync()?.let { interactor.setSkuSyncEnabled(it) }
        }
    }

    override fun onFailure(e: ApolloException) {
        SentryLogcatAdapter.d("${presenter.tag}onFailure: ", e.toString())
    }


    override fun onCompleted() {
        Log.i("${presenter.tag}onCompleted: ", "Subscription completed")
    }
}
