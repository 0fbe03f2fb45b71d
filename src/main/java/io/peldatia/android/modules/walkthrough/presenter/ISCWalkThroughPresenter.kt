/*
 * Declares the walkthrough presenter contract: the base presenter operations plus one call that
 * sets whether the walkthrough should be shown.
 */
package io.peldatia.android.modules.walkthrough.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.walkthrough.interactor.ISCWalkThroughInteractor
import io.peldatia.android.modules.walkthrough.view.ISCWalkThroughView

interface ISCWalkThroughPresenter<V : ISCWalkThroughView, I : ISCWalkThroughInteractor> :
    ISCPresenter<V, I> {
    fun setWalkThroughVisible(shouldShow: Boolean)
}
