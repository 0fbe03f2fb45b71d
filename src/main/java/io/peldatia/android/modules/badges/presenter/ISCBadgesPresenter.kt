/*
 * Operations the badges view calls on its presenter. Most pass through to ISCBadgesInteractor,
 * alongside lifecycle hooks: start, subscribe and stop, plus updateStatusView for redrawing from
 * the inventory status.
 */
package io.peldatia.android.modules.badges.presenter

import io.peldatia.android.modules.badges.interactor.ISCBadgesInteractor
import io.peldatia.android.modules.badges.view.ISCBadgesView
import io.peldatia.android.modules.base.presenter.ISCPresenter

interface ISCBadgesPresenter<V : ISCBadgesView, I : ISCBadgesInteractor> : ISCPresenter<V, I> {
    fun getSyncTimestamp():Long

    fun start()
    fun subscribe()
    fun getBadgeCount():Int
    fun isAuditModifyState():Boolean
    fun getInventoryStatus():Int
    fun isAuditEnabledState():Boolean
    fun setInventoryRequested(requested: Boolean)
    fun isOutdated():Boolean
    fun updateStatusView()
    fun stop()
    fun isEnabled():Boolean?

}
