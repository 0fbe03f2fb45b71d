/*
 * Presenter contract for the hand count screen; it adds nothing beyond the base presenter and its
 * type bounds.
 */
package io.peldatia.android.modules.handcount.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.handcount.interactor.ISCHandCountInteractor
import io.peldatia.android.modules.handcount.view.ISCHandCountView

interface ISCHandCountPresenter<V : ISCHandCountView, I : ISCHandCountInteractor> : ISCPresenter<V, I>
