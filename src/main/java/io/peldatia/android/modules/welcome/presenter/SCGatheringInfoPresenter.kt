/*
 * Presenter for the gathering-info screen. It forwards store and SKU sync requests to the
 * interactor and passes itself as the IAWSHelper that gets the results. Most result callbacks post
 * to a main-looper Handler before touching the view, which is told state codes through
 * onStateChanged, progress, or errors. A private subscription callback, built once at
 * construction, uploads the batch files announced by the added-SKUs subscription.
 */
package io.peldatia.android.modules.welcome.presenter

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.amazonaws.services.sqs.model.SendMessageResult
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import io.peldatia.android.AddedSkusBatchSubscription
import io.peldatia.android.GetAreaTagsQuery
import io.peldatia.android.GetMobileConfigQuery
import io.peldatia.android.GetSkuSyncEnabledQuery
import io.peldatia.android.R
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.welcome.interactor.ISCGatheringInfoInteractor
import io.peldatia.android.modules.welcome.view.ISCGatheringInfoView
import io.peldatia.android.modules.welcome.view.SCGatheringInfoActivity
import io.peldatia.android.services.preferences.SCPolicy
import io.peldatia.android.services.remote.IAWSHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.sentry.android.core.SentryLogcatAdapter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SCGatheringInfoPresenter<V : ISCGatheringInfoView, I : ISCGatheringInfoInteractor> @Inject constructor(
    interactor: I,
    schedulerProvider: SchedulerProvider,
    disposable: CompositeDisposable
) : SCBasePresenter<V, I>(interactor, schedulerProvider, disposable), ISCGatheringInfoPresenter<V, I>, IAWSHelper {

    private val tag = SCGatheringInfoPresenter::class.java.simpleName
    private val skusCallback: AppSyncSubscriptionCall.Callback<AddedSkusBatchSubscription.Data>

    init {
        // The callback needs the presenter only for its log tag.
        skusCallback = SubSkusCallback(interactor, this)
    }

    /**
     * Each show helper runs inside a main-looper post and reaches the view through the nullable
     * view, so a detached view makes it a no-op.
     */
    private fun showSkuSyncStarted(presenter: SCGatheringInfoPresenter<V, I>) {
        presenter.view?.onStateChanged(112)
    }

    private fun showSkuLoadError(presenter: SCGatheringInfoPresenter<V, I>, e: Exception?) {
        presenter.view?.showError(e?.message)
        presenter.sendLog(SCAppConstants.LogEvent.SKU_LOAD_FAILED, "Count Key- ${presenter.getCountKey()}/CompanyName- ${presenter.getCompanyName()})")
    }

    /**
     * A null code is ignored entirely: neither the view nor the log is touched.
     */
    private fun showErrorCode(integer: Int?, presenter: SCGatheringInfoPresenter<V, I>) {
        if (integer != null) {
            presenter.view?.showErrorCode2(integer)
            presenter.sendLog(SCAppConstants.LogEvent.SKU_LOAD_FAILED, "Count Key- ${presenter.getCountKey()}/CompanyName- ${presenter.getCompanyName()})")
        }
    }

    private fun showAreaTagsLoaded(presenter: SCGatheringInfoPresenter<V, I>) {
        presenter.view?.onStateChanged(113)
    }

    private fun showSkuSyncEnabled(presenter: SCGatheringInfoPresenter<V, I>) {
        presenter.view?.onStateChanged(110)
    }

    /**
     * subscribeAndFetchSkus reaches the false branch when SKU sync is disabled.
     */
    private fun showRecheckResult(z: Boolean, presenter: SCGatheringInfoPresenter<V, I>) {
        if (z) {
            presenter.view?.onStateChanged(114)
        } else {
            presenter.view?.onStateChanged(111)
        }
    }

    private fun showSkuProgress(presenter: SCGatheringInfoPresenter<V, I>, i: Int, type: SkuProgress) {
        presenter.view?.showSkuProgress(i, type)
    }

    /**
     * Only a response with a data payload signals the view; one with no data is dropped silently.
     */
    override fun onMobileConfigResponse(response: Response<GetMobileConfigQuery.Data>) {
        if (response.data() != null) {
            Handler(Looper.getMainLooper()).post { showSkuSyncStarted(this) }
        }
    }

    fun startSkuUpdate(countkey: String) {
        // A null interactor skips the call before its arguments are evaluated, but a null store id
        // makes the !! throw.
        interactor?.startStoreSync(countkey, interactor?.getStoreId()!!, getCompanyName(), this)
    }

    fun recheckStoreSkus(countkey: String) {
        // Unlike startSkuUpdate, a null store id is passed straight through to the interactor.
        interactor?.checkStoreSkus(countkey, interactor?.getStoreId(), this)
    }

    fun updateSkus(countkey: String) {
        interactor?.updateSkus(countkey, interactor?.getStoreId()!!, getCompanyName(), this)
    }

    fun subscribeAndFetchSkus(countkey: String, companyName: String) {
        // Subscribes before the enabled check, so the batch-upload subscription is active even
        // when the fetch is skipped.
        clearSubscriptions()
        interactor?.subscribeAppSync(SCAppConstants.AppSyncSubscription.UPDATE_SKUS, skusCallback)
        // Only an explicit false skips the fetch; a null interactor gives null here, and the later
        // safe call then does nothing.
        if (interactor?.isSkuSyncEnabled() == false) {
            onReCheckSkuDone(false)
            return
        }
        interactor?.fetchSkus(countkey, companyName, this)
    }

    /**
     * Same null-data rule as the mobile-config response; the payload is also logged at debug
     * level.
     */
    override fun onAreaTagsResponse(response: Response<GetAreaTagsQuery.Data>) {
        if (response.data() != null) {
            Log.d("fixture_response",response.data().toString())
            Handler(Looper.getMainLooper()).post { showAreaTagsLoaded(this) }
        }
    }

    fun isSkuSyncEnabled(): Boolean {
        return if (interactor != null) {
            // The policy default is used only when there is no interactor; a null result from a
            // present interactor throws.
            interactor?.isSkuSyncEnabled()!!
        } else SCPolicy.SKU_SYNC_ENABLED.defaultValue as Boolean
    }

    /**
     * The post happens even for a null code, and showErrorCode then ignores it.
     */
    override fun onErrorCode(errorCode: Int?) {
        Handler(Looper.getMainLooper()).post { showErrorCode(errorCode, this) }
    }

    override fun onFailure2(e: Exception?) {

        // The token check compares the cause message exactly. That branch runs on the calling
        // thread, not through the Handler.
        val cause = e?.cause?.message
        if (cause == "Failed to retrieve Cognito User Pools token.") {
            // On a token failure, this logs a logout, clears preferences and storage, and logs the
            // load failure. It returns before the generic error handling.
            sendLog(SCAppConstants.LogEvent.LOGOUT, getSessionId())
            interactor?.clearPreferencesAndStorage()
            view?.onSessionExpired()
            sendLog(SCAppConstants.LogEvent.SKU_LOAD_FAILED, "Count Key- ${getCountKey()}/CompanyName- ${getCompanyName()})")
            return
        }

        // A null exception or message counts as not invalid. The error text comes from the view
        // cast to SCGatheringInfoActivity, so a non-null view of another type throws.
        val isInvalid = e?.message?.contains("InvalidAccessKeyId", ignoreCase = true) ?: false
        if (isInvalid) {
            view?.showError((this.view as SCGatheringInfoActivity?)?.getString(R.string.aws_error))
        } else {
            Handler(Looper.getMainLooper()).post { showSkuLoadError(this, e) }
        }
    }

    override fun onReCheckSkuDone(isReCheckSkuDone: Boolean) {
        Handler(Looper.getMainLooper()).post { showRecheckResult(isReCheckSkuDone, this) }
    }

    fun stopSkuSync() {
        interactor?.disableAudit()
    }

    fun subscribeAddedSkus() {
        interactor?.subscribeAddedSkus(this)
    }

    override fun onMessageSent(sendMessageResult: SendMessageResult?) {
        Log.d("onSQS: ", "GatherInformation: message Id:: ${sendMessageResult?.messageId}")
    }

    /**
     * The percentage and its phase are handed to the view on the main looper.
     */
    override fun updateSkuProgress(percentComplete: Int, type: SkuProgress) {
        Handler(Looper.getMainLooper()).post { showSkuProgress(this, percentComplete, type) }
    }

    fun clearSubscriptions() {
        interactor?.clearSubscriptions()
    }

    // Uploads each batch file announced by the added-SKUs subscription
    private class SubSkusCallback(
        private val interactor: ISCGatheringInfoInteractor,
        private val presenter: SCGatheringInfoPresenter<*, *>
    ) : AppSyncSubscriptionCall.Callback<AddedSkusBatchSubscription.Data> {
        /**
         * Completion is only logged.
         */
        override fun onCompleted() {
            Log.i("${presenter.tag}onCompleted", "Subscription completed")
        }

        override fun onResponse(response: Response<AddedSkusBatchSubscription.Data>) {
            // Responses lacking data, a count key or a file name are ignored.
            val data = response.data() ?: return
            val countKeyInMutation = data.addedSkusBatch?.countkey
            val fileInMutation = data.addedSkusBatch?.filename
            if (countKeyInMutation != null) {
                if (fileInMutation != null) {
                    // The upload runs on the IO dispatcher in GlobalScope, so it is not cancelled
                    // when the presenter or view goes away; the bucket name is fixed.
                    GlobalScope.launch(Dispatchers.IO) {
                        interactor.uploadSkuFile(countKeyInMutation, "batch-sku-files", fileInMutation)
                    }
                }
            }
        }

        override fun onFailure(e: ApolloException) {
            // Failures are only logged at debug level through Sentry's logcat adapter; the view is
            // not told and nothing is retried.
            SentryLogcatAdapter.d("${presenter.tag}onFailure", e.toString())
        }

    }

    companion object {}

    /**
     * Sent with each progress update so the view knows which phase the percentage belongs to.
     */
    enum class SkuProgress(val type: Int) {
        DOWNLOAD(100), UPDATE_LOCAL_DB(101)
    }

    fun getCountKey(): String {
        // Reads the key from the interactor twice and gives an empty string when the interactor or
        // key is null, so log messages never hold "null".
        return if (interactor?.getAwsCountKey() != null) interactor?.getAwsCountKey().toString() else ""
    }

    override fun onSkuSyncEnabledResponse(response: Response<GetSkuSyncEnabledQuery.Data>) {
        if (response.data() != null) {
            Handler(Looper.getMainLooper()).post { showSkuSyncEnabled(this) }
        }
    }

    fun getCompanyName(): String {
        // Empty string when the interactor or its company name is null.
        return interactor?.getCompanyName() ?: ""
    }

}
