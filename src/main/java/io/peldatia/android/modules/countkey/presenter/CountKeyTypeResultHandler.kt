/*
 * Turns a count key type response into the next step or an invalid key message, then hides
 * progress; presenter and onNext are lateinit and must both be assigned before invoke.
 */
package io.peldatia.android.modules.countkey.presenter

import io.peldatia.android.modules.countkey.interactor.ISCCountKeyInteractor
import io.peldatia.android.modules.countkey.model.SCCountKeyType
import io.peldatia.android.modules.countkey.view.ISCCountKeyView

// Continues with onNext when the count key type is "next", otherwise reports an invalid count key.
internal class CountKeyTypeResultHandler : Function1<SCCountKeyType, Unit> {
    internal lateinit var presenter: SCCountKeyPresenter<ISCCountKeyView, ISCCountKeyInteractor>
    override fun invoke(responseData: SCCountKeyType) {
        val currentType = responseData.data
        // Null data counts as not next; "Next" or "NEXT" passes, while "next1" does not.
        if (currentType?.equals("next", ignoreCase = true) == true) {
            this.onNext()
        } else {
            presenter.getView()?.showInvalidCountKey()
        }
        // Runs after either branch, so progress is hidden even after onNext has been called.
        presenter.getView()?.hideProgress()
    }

    internal lateinit var onNext: () -> Unit
}
