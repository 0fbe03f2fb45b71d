/*
 * Drives the add-user screen: it builds a display name and an email from the form input, submits
 * them through the interactor on the scheduler pair, and has the view show a success dialog or the
 * first rejection message. It also reads the inventory status text and enables or locks the form
 * depending on whether that status is one of four closed states. The view is reached through a
 * nullable reference, so view calls made before attachView or after release do nothing.
 */
package io.peldatia.android.modules.adduser.presenter

import android.util.Log
import com.amazonaws.services.sqs.model.SendMessageResult
import io.peldatia.android.modules.adduser.interactor.ISCAddUserInteractor
import io.peldatia.android.modules.adduser.view.ISCAddUserView
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject

/**
 * [SCAddUserPresenter] class contains logic for AddUserFragment view class.
 **/

class SCAddUserPresenter<V : ISCAddUserView, I : ISCAddUserInteractor> @Inject constructor(
    interactor: I,
    schedulerProvider: SchedulerProvider,
    disposable: CompositeDisposable
) : SCBasePresenter<V, I>(interactor, schedulerProvider, disposable), ISCAddUserPresenter<V, I> {

    private val tag = SCAddUserPresenter::class.java.simpleName

    override fun addUser(
        firstName: String,
        lastName: String,
        mobileNo: String,
        userType: String
    ) {
        // Progress is shown before the request starts and hidden on both the success and the error
        // path.
        view?.showProgress()

        interactor?.let {
            // Trimming drops the separator when a part is empty or blank, e.g. "Ana" and "  " give
            // "Ana   ", which becomes "Ana".
            val name = "$firstName $lastName".trim()
            // The email is the mobile number with a fixed domain suffix, so each distinct number
            // yields a distinct email.
            val email = "$mobileNo@transient.app.example"

            // The subscription is kept in the presenter's composite disposable alongside its other
            // subscriptions.
            compositeDisposable.add(
                it.addUser(name, email, userType)
                    .compose(schedulerProvider.composeSchedulers())
                    .subscribe(
                        { response ->

                            view?.hideProgress()

                            // An empty invalidUser list means the user was accepted; otherwise
                            // only the first entry's error is shown, and any further entries are
                            // ignored.
                            if (response.data.invalidUser.isEmpty()){
                                view?.showDialog()
                            } else {
                                view?.showMessage(response.data.invalidUser[0].error)
                            }

                        },
                        { throwable ->
                            view?.hideProgress()
                            view?.showError(throwable)
                        }
                    )
            )
        }
    }

    override fun getTitle(): String {
        // Throws NullPointerException when the interactor is released or getAwsCountKey returns null.
        return interactor?.getAwsCountKey()!!
    }

    override fun checkInventoryStatus() {
        // Both sides are lowercased with the same locale, so the comparison ignores letter case; a
        // null status (no interactor or no text) matches nothing and leaves the form enabled.
        val status = interactor?.getInventoryStatusText()?.lowercase(Locale.getDefault())
        val isCloseInventory =
            status == SCAppConstants.InventoryStatus.CLOSED.status.lowercase(Locale.getDefault())
                    || status == SCAppConstants.InventoryStatus.COMPLETED.status.lowercase(
                Locale.getDefault()
            )
                    || status == SCAppConstants.InventoryStatus.COMPLETE.status.lowercase(Locale.getDefault())
                    || status == SCAppConstants.InventoryStatus.FINALIZED_INVENTORY.status.lowercase(
                Locale.getDefault()
            )
        if (isCloseInventory) {
            view?.setFormEnabled(false)
        } else {
            view?.setFormEnabled(true)
        }
    }

    override fun onMessageSent(sendMessageResult: SendMessageResult?) {
        // With a null result the template prints "null" as the id.
        Log.d("onSQS: ", "AddUser: message Id:: ${sendMessageResult?.messageId}")
    }
}
