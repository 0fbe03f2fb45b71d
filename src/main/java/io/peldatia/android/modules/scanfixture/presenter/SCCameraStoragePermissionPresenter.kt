/*
 * Presenter for the camera and storage permission screen. Dependency injection supplies the
 * interactor, scheduler provider and disposable container, which pass straight to the base
 * presenter.
 */
package io.peldatia.android.modules.scanfixture.presenter

import android.util.Log
import com.amazonaws.services.sqs.model.SendMessageResult
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.scanfixture.interactor.ISCCameraStoragePermissionInteractor
import io.peldatia.android.modules.scanfixture.view.ISCCameraStoragePermissionView
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SCCameraStoragePermissionPresenter<V : ISCCameraStoragePermissionView, I : ISCCameraStoragePermissionInteractor> @Inject constructor(
    interactor: I, schedulerProvider: SchedulerProvider, disposable: CompositeDisposable
) :
    SCBasePresenter<V, I>(interactor, schedulerProvider, disposable),
    ISCCameraStoragePermissionPresenter<V, I> {

    /**
     * Only logs the message id. A null result logs the text null through the safe call.
     */
    override fun onMessageSent(sendMessageResult: SendMessageResult?) {
        Log.d("onSQS: ", "SCCameraStoragePermission: message Id:: ${sendMessageResult?.messageId}")
    }
}
