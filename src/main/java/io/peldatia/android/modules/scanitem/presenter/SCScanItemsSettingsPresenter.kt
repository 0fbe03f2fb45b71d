/*
 * Maps scan settings held by the interactor to the states of two toggle buttons and writes chosen
 * states back. A true flag reads as CLICKED_IN; false, null or a missing interactor reads as
 * CLICKED_OUT. Writes are dropped when the interactor is null.
 */
package io.peldatia.android.modules.scanitem.presenter

import android.util.Log
import com.amazonaws.services.sqs.model.SendMessageResult
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsSettingsInteractor
import io.peldatia.android.modules.scanitem.view.ISCScanItemsSettingsView
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

//CLASS OVERVIEW: responsible to get data from the interactor and pass it to the view(ISCScanItemsSettingsView).
// and to pass data from the view to the interactor.
class SCScanItemsSettingsPresenter<V : ISCScanItemsSettingsView, I : ISCScanItemsSettingsInteractor> @Inject constructor(
    interactor: I,
    schedulerProvider: SchedulerProvider,
    disposable: CompositeDisposable
) : SCBasePresenter<V, I>(interactor, schedulerProvider, disposable), ISCScanItemsSettingsPresenter<V, I> {

    /**
     * For example, isScanEnabled returning true gives CLICKED_IN, and a null interactor gives
     * CLICKED_OUT.
     */
    fun getInButtonState(): SCAppConstants.ButtonState {
        return if (interactor?.isScanEnabled() == true) {
            SCAppConstants.ButtonState.CLICKED_IN
        } else {
            SCAppConstants.ButtonState.CLICKED_OUT
        }
    }

    /**
     * Reads isKeypadEnabled, while setOutButtonState writes through setDefaultButtonState, so the
     * two are linked only through the interactor.
     */
    fun getOutButtonState(): SCAppConstants.ButtonState {
        return if (interactor?.isKeypadEnabled() == true) {
            SCAppConstants.ButtonState.CLICKED_IN
        } else {
            SCAppConstants.ButtonState.CLICKED_OUT
        }
    }

    fun setInButtonState(state: SCAppConstants.ButtonState) {
        interactor?.setButtonState(state)
    }

    fun setOutButtonState(state: SCAppConstants.ButtonState) {
        interactor?.setDefaultButtonState(state)
    }

    /**
     * Only logs the message id of a sent SQS message; a null result logs "null".
     */
    override fun onMessageSent(sendMessageResult: SendMessageResult?) {
        Log.d("onSQS: ", "ScanItemSettings: message Id:: ${sendMessageResult?.messageId}")
    }
}
