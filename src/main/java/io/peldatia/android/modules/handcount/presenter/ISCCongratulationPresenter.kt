/*
 * Presenter contract for the congratulation screen; it adds nothing beyond the base presenter and
 * its type bounds.
 */
package io.peldatia.android.modules.handcount.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.handcount.interactor.ISCCongratulationInteractor
import io.peldatia.android.modules.handcount.view.ISCCongratulationView

interface ISCCongratulationPresenter<V : ISCCongratulationView, I : ISCCongratulationInteractor> : ISCPresenter<V, I>
