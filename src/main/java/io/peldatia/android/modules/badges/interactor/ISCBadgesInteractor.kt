/*
 * Contract between the badges presenter and its data source. It has synchronous getters for counts
 * and for audit and inventory flags, processSqsMessages to flush pending messages, and subscribe,
 * which takes a subscription type and a callback of any type T.
 */
package io.peldatia.android.modules.badges.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.services.remote.IAWSSQSHelper
import io.peldatia.android.utils.SCAppConstants

interface ISCBadgesInteractor : ISCInteractor {

    fun getSyncTimestamp(): Long

    fun processSqsMessages(sqsHelper: IAWSSQSHelper?)

    fun getBadgeCount(): Int

    fun isAuditModifyState(): Boolean

    fun getInventoryStatus(): Int

    fun isAuditEnabledState(): Boolean

    fun setInventoryRequested(requested: Boolean)

    fun isOutdated(): Boolean

    fun isEnabled(): Boolean

    fun <T>subscribe(
        type: SCAppConstants.AppSyncSubscription,
        callback: T?
    )

}
