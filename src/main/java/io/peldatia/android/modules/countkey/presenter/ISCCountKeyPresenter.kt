/*
 * Binds ISCPresenter to the count key view and interactor bounds, adding no members of its own.
 */
package io.peldatia.android.modules.countkey.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.countkey.interactor.ISCCountKeyInteractor
import io.peldatia.android.modules.countkey.view.ISCCountKeyView

interface ISCCountKeyPresenter<V : ISCCountKeyView, I : ISCCountKeyInteractor> :
    ISCPresenter<V, I>
