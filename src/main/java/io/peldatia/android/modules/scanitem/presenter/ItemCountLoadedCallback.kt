/*
 * Success callback for item-count loading: progress is always hidden first, then data.itemcount
 * goes to the view. A null response or null data only hides progress. presenter must be set before
 * use.
 */
package io.peldatia.android.modules.scanitem.presenter

import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsInteractor
import io.peldatia.android.modules.scanitem.model.SCItemsCountResponse
import io.peldatia.android.modules.scanitem.view.ISCScanItemsView

internal class ItemCountLoadedCallback : (SCItemsCountResponse?) -> Unit {

    lateinit var presenter: SCScanItemsPresenter<ISCScanItemsView, ISCScanItemsInteractor>

    override fun invoke(response: SCItemsCountResponse?) {
        presenter.getView()?.hideProgress()
        response?.data?.let {
            val count = it.itemcount
            presenter.getView()?.updateItemCount(count)
        }
    }
}
