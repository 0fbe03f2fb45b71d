/*
 * Receives inventory status updates from an AppSync subscription, stores the new status as a
 * string in the interactor, then calls the presenter's isInventoryClosed. Failures go to the
 * Sentry logcat adapter and completion to the Android log, both prefixed with the presenter's tag.
 */
package io.peldatia.android.modules.scanitem.presenter

import android.util.Log
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import io.peldatia.android.InventoryStatusSubscription
import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsInteractor
import io.peldatia.android.modules.scanitem.view.ISCScanItemsView
import io.sentry.android.core.SentryLogcatAdapter

internal class InventoryStatusCallback(
    private val interactor: ISCScanItemsInteractor,
    private val presenter: SCScanItemsPresenter<*, *>
) : AppSyncSubscriptionCall.Callback<InventoryStatusSubscription.Data> {

    override fun onResponse(response: Response<InventoryStatusSubscription.Data>) {
        // Responses without a data payload are ignored.
        val data = response.data() ?: return
        // A payload whose updatedInventoryStatus is null changes nothing.
        if (data.updatedInventoryStatus != null) {
            val inventoryStatusChanged =
                data.updatedInventoryStatus as InventoryStatusSubscription.UpdatedInventoryStatus
            // The status is stored in its toString form, not as the enum or object itself.
            interactor.setInventoryStatus(inventoryStatusChanged.inventoryStatus.toString())
            presenter.isInventoryClosed()
        }
    }

    override fun onFailure(e: ApolloException) {
        SentryLogcatAdapter.d("${presenter.tag}onFailure: ", e.toString())
    }

    override fun onCompleted() {
        Log.i("${presenter.tag}onCompleted: ", "Subscription completed")
    }
}
