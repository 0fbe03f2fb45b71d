/*
 * Binds ISCPresenter to the store selection view and interactor bounds, adding no members of its
 * own.
 */
package io.peldatia.android.modules.countkey.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.countkey.interactor.ISCStoreSelectionInteractor
import io.peldatia.android.modules.countkey.view.ISCStoreSelectionView

interface ISCStoreSelectionPresenter<V : ISCStoreSelectionView, I : ISCStoreSelectionInteractor> :
    ISCPresenter<V, I>
