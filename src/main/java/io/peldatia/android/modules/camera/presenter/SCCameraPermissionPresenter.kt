/*
 * Camera permission presenter that takes its behavior from SCBasePresenter and overrides only the
 * SQS send callback. Dagger builds it from an interactor, a scheduler provider and a
 * CompositeDisposable.
 */
package io.peldatia.android.modules.camera.presenter

import android.util.Log
import com.amazonaws.services.sqs.model.SendMessageResult
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.camera.interactor.ISCCameraPermissionInteractor
import io.peldatia.android.modules.camera.view.ISCCameraPermissionView
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SCCameraPermissionPresenter<V : ISCCameraPermissionView, I : ISCCameraPermissionInteractor>
@Inject internal constructor(interactor: I, schedulerProvider: SchedulerProvider,
                             disposable: CompositeDisposable)
    : SCBasePresenter<V, I>(interactor, schedulerProvider, disposable),
        ISCCameraPermissionPresenter<V, I> {

    /**
     * Logs the sent message's id; a null result still logs, printing "message Id:: null" through
     * the safe call.
     */
    override fun onMessageSent(sendMessageResult: SendMessageResult?) {

        Log.d("onSQS: ", "SCCameraPermission: message Id:: " + sendMessageResult?.messageId)
    }
}
