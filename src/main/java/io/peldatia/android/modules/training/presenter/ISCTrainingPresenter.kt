/*
 * Contract for the training presenter, typed by the training view and interactor it works with.
 */
package io.peldatia.android.modules.training.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.training.interactor.ISCTrainingInteractor
import io.peldatia.android.modules.training.view.ISCTrainingView

interface ISCTrainingPresenter<V: ISCTrainingView, I : ISCTrainingInteractor> : ISCPresenter<V, I> {

}
