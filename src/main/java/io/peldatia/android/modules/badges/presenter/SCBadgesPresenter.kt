/*
 * Mediates between the badges view and ISCBadgesInteractor, with most methods forwarding one call
 * to the interactor. The audit getters fall back to false when no interactor is attached, while
 * the count, timestamp, inventory-status and outdated getters require one. start passes the
 * presenter itself as the IAWSSQSHelper for the pending-message flush, and its onMessageSent
 * override schedules a view refresh on the main thread. The two subscription callbacks are built
 * once per presenter and registered in subscribe.
 */
package io.peldatia.android.modules.badges.presenter

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.amazonaws.services.sqs.model.SendMessageResult
import io.peldatia.android.modules.badges.interactor.ISCBadgesInteractor
import io.peldatia.android.modules.badges.view.ISCBadgesView
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject

class SCBadgesPresenter<V : ISCBadgesView, I : ISCBadgesInteractor>
@Inject
constructor(interactor: I,
            schedulerProvider: SchedulerProvider,
            disposable: CompositeDisposable): SCBasePresenter<V, I>(interactor, schedulerProvider, disposable),
    ISCBadgesPresenter<V, I> {

    /**
     * Built from SCBasePresenter's class name. Log lines from this presenter and from both
     * callbacks, which read it through getTag, therefore carry that base name.
     */
    private val tag = SCBasePresenter::class.java.simpleName

    /**
     * Created eagerly with the constructor's interactor, so repeated subscribe calls hand the same
     * callback instances to the interactor.
     */
    private val inventoryStatusCallback = SubInventoryStatusCallback(interactor, this)
    private val skuToggleCallback = SubSkusToggleCallback(interactor, this)

    override fun start() {
        interactor?.processSqsMessages(this)
    }

    override fun subscribe(){
        interactor?.subscribe(SCAppConstants.AppSyncSubscription.UPDATE_INVENTORY_STATUS, inventoryStatusCallback)
        interactor?.subscribe( SCAppConstants.AppSyncSubscription.UPDATE_SKU_SYNC_TOGGLE, skuToggleCallback)
    }

    override fun getSyncTimestamp(): Long {
       return interactor?.getSyncTimestamp()!!
    }

    override fun getBadgeCount(): Int {
        return interactor?.getBadgeCount()!!
    }

    override fun isAuditModifyState(): Boolean {
        return interactor?.isAuditModifyState() ?: false
    }

    override fun getInventoryStatus(): Int {
        return interactor?.getInventoryStatus()!!
    }

    override fun isAuditEnabledState(): Boolean {
        return interactor?.isAuditEnabledState() ?: false
    }

    override fun setInventoryRequested(requested: Boolean) {
        return interactor?.setInventoryRequested(requested) ?: Unit
    }

    override fun isOutdated(): Boolean {
        return interactor?.isOutdated()!!
    }

    // Open inventories hide the count view, finished ones show the active state.
    override fun updateStatusView() {
        // Both sides are lowercased with the default locale, so matching ignores case. A null
        // interactor or null status text matches no branch and ends with the count view shown.
        val fetchedStatus = interactor?.getInventoryStatusText()?.lowercase(Locale.getDefault())
        if(fetchedStatus == SCAppConstants.InventoryStatus.ACTIVE.status.lowercase(Locale.getDefault())||
            fetchedStatus == SCAppConstants.InventoryStatus.SOFT_CLOSE.status.lowercase(Locale.getDefault())||
            fetchedStatus == SCAppConstants.InventoryStatus.IN_PROGRESS.status.lowercase(Locale.getDefault())||
                fetchedStatus == SCAppConstants.InventoryStatus.COUNT_ACTIVATED.status.lowercase(Locale.getDefault())
        ) {
            getView()?.setCountViewVisible(false)
        }else if (fetchedStatus == SCAppConstants.InventoryStatus.CLOSED.status.lowercase(Locale.getDefault()) ||
                fetchedStatus == SCAppConstants.InventoryStatus.COMPLETED.status.lowercase(Locale.getDefault()) ||
                fetchedStatus == SCAppConstants.InventoryStatus.COMPLETE.status.lowercase(Locale.getDefault()) ||
                fetchedStatus == SCAppConstants.InventoryStatus.FINALIZED_INVENTORY.status.lowercase(Locale.getDefault())){
                getView()?.showActiveState()
        }else{
            getView()?.setCountViewVisible(true)
        }

    }


    override fun stop() {
        interactor?.clearFixtureDataForLogs()
    }

    /**
     * Returns null rather than false when no interactor is attached.
     */
    override fun isEnabled(): Boolean? {
        return interactor?.isEnabled()
    }

    companion object {
        fun getTag(presenter: SCBadgesPresenter<*, *>) = presenter.tag
        private fun refreshView(presenter: SCBadgesPresenter<*, *>){
            presenter.getView()?.updateView()
        }
    }


    override fun onMessageSent(sendMessageResult: SendMessageResult?) {
        Log.d("${tag}onSQS: ", "Badge: message Id:: ${sendMessageResult?.messageId}")
        val presenter = this
        // Posting to the main looper runs updateView on the UI thread, whatever thread delivered
        // the send result. The refresh runs later, after this method has returned.
        Handler(Looper.getMainLooper()).post { refreshView(presenter) }
    }
}
