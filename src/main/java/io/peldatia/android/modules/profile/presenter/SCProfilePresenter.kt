/*
 * Profile presenter that gives the fragment its display strings and the user type, each read
 * through the interactor held by the base presenter, and that clears stored data on logout. Every
 * getter uses a safe call on the interactor. When the interactor is null, the string getters
 * return null and getUserType returns PLAYER. Apart from logout, the presenter does no work on its
 * own: each method is a single read or call.
 */
package io.peldatia.android.modules.profile.presenter

import com.amazonaws.services.sqs.model.SendMessageResult
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.profile.interactor.ISCProfileInteractor
import io.peldatia.android.modules.profile.view.ISCProfileView
import io.peldatia.android.utils.SCAppConstants.UserType
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SCProfilePresenter<V : ISCProfileView, I : ISCProfileInteractor> @Inject internal constructor(
                                                                        interactor: I,
                                                                        schedulerProvider: SchedulerProvider,
                                                                        disposable: CompositeDisposable
) : SCBasePresenter<V, I>(interactor, schedulerProvider, disposable), ISCProfilePresenter<V, I> {

    override fun onMessageSent(sendMessageRequest: SendMessageResult?) {
//        Not implemented
    }

    fun getEmail(): String? {
        return interactor?.getSessionId()
    }

    fun getDisplayName(): String? {
        return interactor?.getAwsCountKey()

    }

    fun getUserId(): String? {
        return interactor?.getUserId()

    }

    fun getAddress(): String? {
        return interactor?.getLanguageCode()

    }

    fun getPhone(): String? {
        return interactor?.getStoreId()

    }

    fun getStoreName(): String? {
        return interactor?.getLastTransactionId()
    }

    fun getUserType(): UserType {
        val userType = interactor?.getUserType()
        // Maps the stored type string to a UserType by comparing it with each constant's type.
        // Null or any unmatched value falls through to PLAYER, so a stored null gives PLAYER.
        return when(userType) {
            UserType.AUDITOR.type -> UserType.AUDITOR
            UserType.STORE_MANAGER.type -> UserType.STORE_MANAGER
            else -> UserType.PLAYER
        }
    }

    fun logout() {
        // Clears preferences and storage through the interactor, and does nothing when the
        // interactor is null.
        interactor?.clearPreferencesAndStorage()
    }


}
