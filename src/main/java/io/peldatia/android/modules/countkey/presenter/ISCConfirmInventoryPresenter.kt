/*
 * Defines the confirm inventory presenter type by binding ISCPresenter to its view and interactor
 * bounds, with no members of its own.
 */
package io.peldatia.android.modules.countkey.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.countkey.interactor.ISCConfirmInventoryInteractor
import io.peldatia.android.modules.countkey.view.ISCConfirmInventoryView

interface ISCConfirmInventoryPresenter<V : ISCConfirmInventoryView, I : ISCConfirmInventoryInteractor> :
    ISCPresenter<V, I>
