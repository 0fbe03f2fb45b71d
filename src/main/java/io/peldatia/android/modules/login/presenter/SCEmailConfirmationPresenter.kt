/*
 * Presenter for the email-confirmation screen that resends a magic-link email. It validates the
 * address, asks the interactor to send the link, and reports progress, success through
 * showEmailSent, or the error to the view. The subscription is added to the compositeDisposable
 * handed to the base presenter, so it is tracked with the presenter's other work.
 */
package io.peldatia.android.modules.login.presenter

import android.util.Log
import com.amazonaws.services.sqs.model.SendMessageResult
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.login.interactor.ISCEmailConfirmationInteractor
import io.peldatia.android.modules.login.view.ISCEmailConfirmationView
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SCEmailConfirmationPresenter <V : ISCEmailConfirmationView, I : ISCEmailConfirmationInteractor> @Inject constructor(interactor: I,
                                                                                                                          schedulerProvider: SchedulerProvider,
                                                                                                                          disposable: CompositeDisposable) :
    SCBasePresenter<V, I>(interactor = interactor,
        schedulerProvider = schedulerProvider,
        compositeDisposable = disposable), ISCEmailConfirmationPresenter<V, I> {
    /**
     * Logs the id of a sent SQS message; a null result logs "null" because of the safe call.
     */
    override fun onMessageSent(sendMessageResult: SendMessageResult?) {
        Log.d("onSQS: ", "Email Confirmation: message Id:: ${sendMessageResult?.messageId}")
    }

    fun sendMagicLink(email: String) {
        // Checks run in order, so an empty address reports EMPTY_EMAIL_ERROR and never reaches
        // isValidEmail; neither error case makes a network call.
        when {
            email.isEmpty() -> view?.showErrorCode(SCAppConstants.Error.EMPTY_EMAIL_ERROR.errorCode)
            !CommonUtils.isValidEmail(email) -> view?.showErrorCode(SCAppConstants.Error.INVALID_EMAIL_ERROR.errorCode)
            else -> {
                view?.showProgress()
                interactor?.run {
                    compositeDisposable.add(sendMagicLink(email)
                        .compose(schedulerProvider.composeSchedulers())
                        .subscribe({
                            // Progress is hidden in both the success and the error callback before
                            // the outcome is shown, so the indicator does not outlast the request.
                            view?.run {
                                hideProgress()
                                showEmailSent()
                            }
                        }, {
                            view?.run {
                                hideProgress()
                                showError(it)
                            }
                        })
                    )
                }
            }
        }
    }
}
