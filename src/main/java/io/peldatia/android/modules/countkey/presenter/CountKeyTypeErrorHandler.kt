/*
 * Reports a failed request to the presenter's view by hiding its progress indicator and then
 * showing the error; presenter is lateinit and must be set before invoke runs.
 */
package io.peldatia.android.modules.countkey.presenter

import io.peldatia.android.modules.countkey.interactor.ISCCountKeyInteractor
import io.peldatia.android.modules.countkey.view.ISCCountKeyView

internal class CountKeyTypeErrorHandler : Function1<Throwable, Unit> {
    internal lateinit var presenter: SCCountKeyPresenter<ISCCountKeyView, ISCCountKeyInteractor>
    override fun invoke(err: Throwable) {
        val presenter = presenter
        presenter.getView()?.hideProgress()
        presenter.getView()?.showError(err)
    }
}
