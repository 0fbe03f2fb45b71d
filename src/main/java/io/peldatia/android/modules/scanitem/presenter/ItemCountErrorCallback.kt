/*
 * Error callback for item-count loading that hides the view's progress indicator, then shows the
 * exception; presenter must be assigned before the first call, or lateinit access throws.
 */
package io.peldatia.android.modules.scanitem.presenter

import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsInteractor
import io.peldatia.android.modules.scanitem.view.ISCScanItemsView

internal class ItemCountErrorCallback : (Throwable) -> Unit {

    lateinit var presenter: SCScanItemsPresenter<ISCScanItemsView, ISCScanItemsInteractor>

    override fun invoke(e: Throwable) {
        presenter.getView()?.hideProgress()
        presenter.getView()?.showException(e)
    }
}
