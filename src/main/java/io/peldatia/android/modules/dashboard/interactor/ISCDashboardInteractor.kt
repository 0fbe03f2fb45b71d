/*
 * Declares what the dashboard interactor offers on top of ISCInteractor: boolean flag queries,
 * setters that persist flags, a raw Int audit state, a nullable default-on setting and the queued
 * SCSQSDB records kept in local storage.
 */
package io.peldatia.android.modules.dashboard.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.services.local.SCSQSDB
import io.peldatia.android.utils.SCAppConstants

/**
 * [ISCDashboardInteractor] interface contains all functions related to Dashboards for Interactor
 */
interface ISCDashboardInteractor : ISCInteractor {
  fun isSessionLocked() : Boolean

  fun setMenuUnlocked(unlocked: Boolean)

  fun setUsingScanner(bUsingScanner: Boolean)

  fun setReportsUnlocked(unlocked: Boolean)

  fun setScannerUnlocked(unlocked: Boolean)

  fun isAuditRequired() : Boolean

  fun isStoreManagerMode() : Boolean

  fun isSpecialQRCodeActive() : Boolean

  /**
   * Nullable so an implementation can report that the setting could not be read instead of
   * guessing false.
   */
  fun getDefaultOnSetting() : Boolean?

  fun isBadgesEnabled() : Boolean

  fun setAuditApplied(isApplied : Boolean)

  /**
   * Returns a raw Int rather than an AuditState, so callers must map it and handle values that
   * match no constant.
   */
  fun getAuditStateValue() : Int

  fun isCountingEnabled() : Boolean

  fun isAuditorUser() : Boolean

  fun isAuditStateEnabled() : Boolean

  fun setNotificationsEnabled(isEnabled : Boolean)

  fun isPaused() : Boolean

  fun isSyncPending() : Boolean

  fun isReceiptRequired() : Boolean

  fun isCheckoutAllowed() : Boolean

  fun setSpecialQRCodeMode(state : SCAppConstants.SpecialQRCodeMode)

  fun isRewardsActive() : Boolean

  fun setCameraUnlocked(unlocked: Boolean)

  fun setAuditState(auditState : SCAppConstants.AuditState)

  fun isOfflineMode2() : Boolean

  /**
   * Both null and an empty list are possible results.
   */
  fun getPendingMessages() : List<SCSQSDB>?

  fun setBadgeDisplayEnabled(enabled: Boolean)

  fun setSettingsUnlocked(unlocked: Boolean)

  fun isSqsConnected() : Boolean

  fun setBadgeCount(count: Int)

  fun setAutoSyncEnabled(enabled: Boolean)

  fun isQrScanRequired() : Boolean

}
