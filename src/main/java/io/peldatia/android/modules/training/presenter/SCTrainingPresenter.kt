/*
 * Training presenter that takes its behaviour from SCBasePresenter, passing it the injected
 * interactor, scheduler provider and composite disposable.
 */
package io.peldatia.android.modules.training.presenter

import com.amazonaws.services.sqs.model.SendMessageResult
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.training.interactor.ISCTrainingInteractor
import io.peldatia.android.modules.training.view.ISCTrainingView
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Dagger can build this generic class because the module and the fragment request it with the
 * concrete type arguments ISCTrainingView and ISCTrainingInteractor.
 */
class SCTrainingPresenter<V: ISCTrainingView, I: ISCTrainingInteractor> @Inject constructor(
    interactor: I,
    schedulerProvider: SchedulerProvider,
    disposable: CompositeDisposable
): SCBasePresenter<V, I>(interactor, schedulerProvider, disposable), ISCTrainingPresenter<V, I> {

    override fun onMessageSent(sendMessageResult: SendMessageResult?) {

    }
}
