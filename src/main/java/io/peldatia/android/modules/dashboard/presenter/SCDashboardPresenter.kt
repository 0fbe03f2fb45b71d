/*
 * Presents dashboard state to the view by reading and writing settings through the interactor that
 * the base presenter supplies. Each property getter re-reads through the interactor on every
 * access, and each setter forwards straight to it. A missing interactor is handled three ways:
 * some getters fall back to false, some throw through !!, and some return null. Stored Int codes
 * for audit state and user type are turned into SCAppConstants enums here, and a sent SQS message
 * triggers a badges refresh.
 */
package io.peldatia.android.modules.dashboard.presenter

import com.amazonaws.services.sqs.model.SendMessageResult
import io.peldatia.android.modules.badges.view.ISCBadgesView
import io.peldatia.android.modules.badges.view.SCBadgesFragment
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.dashboard.interactor.ISCDashboardInteractor
import io.peldatia.android.modules.dashboard.view.ISCDashboardView
import io.peldatia.android.services.local.SCSQSDB
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * This class represents a [SCDashboardPresenter] which extends
 * the [SCBasePresenter] and contains all Activity related functions
 */
class SCDashboardPresenter<V : ISCDashboardView, I : ISCDashboardInteractor>
/**
 * All three arguments go to SCBasePresenter, which provides the interactor property used
 * throughout.
 */
@Inject constructor(interactor: I, schedulerProvider: SchedulerProvider,
                    disposable: CompositeDisposable) :
    SCBasePresenter<V, I>(interactor, schedulerProvider, disposable), ISCDashboardPresenter<V, I> {

  val isStoreOpen: Boolean get() {
    return interactor?.isAuditorUser() ?: false
  }

  /**
   * Uses !! rather than a default, so reading this with no interactor throws NullPointerException;
   * isAuditRequired, isSessionLocked, isCheckoutAllowed and isQrScanRequired behave the same way.
   */
  val isDashboardLocked: Boolean get() {
    return interactor?.isStoreManagerMode()!!
  }

  val isReportsVisible: Boolean get() {
    return interactor?.isPaused() ?: false
  }

  val isBadgesEnabled: Boolean get() {
    return interactor?.isBadgesEnabled() ?: false
  }

  val isAuditRequired: Boolean get() {
    return interactor?.isAuditRequired()!!
  }

  val isBadgesVisible: Boolean get() {
    return interactor?.isSqsConnected() ?: false
  }

  val isAuditStateEnabled: Boolean get() {
    return interactor?.isAuditStateEnabled() ?: false
  }

  val isSpecialQRCodeActive: Boolean get() {
    return interactor?.isSpecialQRCodeActive() ?: false
  }

  val isSessionLocked: Boolean get() {
    return interactor?.isSessionLocked()!!
  }

  val isCheckoutAllowed: Boolean get() {
    return interactor?.isCheckoutAllowed()!!
  }

  val isQrScanRequired: Boolean get() {
    return interactor?.isQrScanRequired()!!
  }

  /**
   * Only asks the interactor to clear preferences and storage; with no interactor it does nothing.
   */
  fun syncData() {
    interactor?.clearPreferencesAndStorage()
  }

  fun setMenuUnlocked(unlocked: Boolean) {
    interactor?.setMenuUnlocked(unlocked)
  }

  fun setAutoSyncEnabled(enabled: Boolean) {
    interactor?.setAutoSyncEnabled(enabled)
  }

  fun setReportsUnlocked(unlocked: Boolean) {
    interactor?.setReportsUnlocked(unlocked)
  }

  fun setAuditApplied(isApplied : Boolean) {
    interactor?.setAuditApplied(isApplied)
  }

  fun setScannerUnlocked(unlocked: Boolean) {
    interactor?.setScannerUnlocked(unlocked)
  }

  fun setBadgeDisplayEnabled(enabled: Boolean) {
    interactor?.setBadgeDisplayEnabled(enabled)
  }

  fun setCameraUnlocked(unlocked: Boolean) {
    interactor?.setCameraUnlocked(unlocked)
  }

  fun setNotificationsEnabled(isEnabled : Boolean) {
    interactor?.setNotificationsEnabled(isEnabled)
  }

  fun setSettingsUnlocked(isUnlocked : Boolean) {
    interactor?.setSettingsUnlocked(isUnlocked)
  }

  fun setUsingScanner(bUsingSCabnner: Boolean) {
    interactor?.setUsingScanner(bUsingSCabnner)
  }

  fun setAuditState(auditState : SCAppConstants.AuditState) {
    interactor?.setAuditState(auditState)
  }

  fun setBadgeCount(count: Int) {
    interactor?.setBadgeCount(count)
  }

  fun disableSpecialQRCode() {
    interactor?.setSpecialQRCodeMode(SCAppConstants.SpecialQRCodeMode.DISABLED)
  }

  fun enableSpecialQRCode() {
    interactor?.setSpecialQRCodeMode(SCAppConstants.SpecialQRCodeMode.ENABLED)
  }

  /**
   * An empty list becomes null, so callers check a single case: zero queued messages and a missing
   * interactor both yield null.
   */
  fun getPendingMessages() : List<SCSQSDB>? {
    val messages = interactor?.getPendingMessages()
    return if (messages.isNullOrEmpty()) {
      null
    } else {
      messages
    }
  }

  /**
   * Maps the stored Int by comparing it with each constant's state; a value matching none, or null
   * when there is no interactor, falls through to DISABLED.
   */
  fun getAuditState() : SCAppConstants.AuditState {
    val state: Int? = interactor?.getAuditStateValue()

    return when (state) {
      SCAppConstants.AuditState.ENABLED.state -> {
        SCAppConstants.AuditState.ENABLED
      }

      SCAppConstants.AuditState.DISABLED.state -> {
        SCAppConstants.AuditState.DISABLED
      }

      SCAppConstants.AuditState.NONE.state -> {
        SCAppConstants.AuditState.NONE
      }

      SCAppConstants.AuditState.MODIFY.state -> {
        SCAppConstants.AuditState.MODIFY
      }

      else -> {
        SCAppConstants.AuditState.DISABLED
      }
    }
  }

  /**
   * sendMessageResult is not read; the callback only refreshes the badges view reached through the
   * fragment's static instance.
   */
  override fun onMessageSent(sendMessageResult: SendMessageResult?) {
    // A destroyed badges fragment or a missing badges view turns into a skipped refresh. A view of
    // another type still throws ClassCastException.
    val fragment = SCBadgesFragment.getInstance()?.presenter?.getView() as ISCBadgesView?
    fragment?.updateView()
  }

  /**
   * Null both when there is no interactor and when the interactor cannot read a default-on value.
   */
  val defaultOnSetting: Boolean? get() {
    return interactor?.getDefaultOnSetting()
  }

  /**
   * Nullable unlike most flags here: null means there is no interactor, not false.
   */
  val isOfflineMode: Boolean? get() {
    return interactor?.isOfflineMode2()
  }

  val isSyncPending: Boolean? get() {
    return interactor?.isSyncPending()
  }

  /**
   * Starts from PLAYER and replaces it only when the interactor's value equals the AUDITOR or
   * STORE_MANAGER type; anything else, null included, leaves PLAYER.
   */
  fun getUserType() : SCAppConstants.UserType {
    var userType = SCAppConstants.UserType.PLAYER
    val userTypeValue = interactor?.getUserType()
    when(userTypeValue) {
      SCAppConstants.UserType.AUDITOR.type -> userType = SCAppConstants.UserType.AUDITOR
      SCAppConstants.UserType.STORE_MANAGER.type -> userType = SCAppConstants.UserType.STORE_MANAGER
    }
    return userType
  }

  val isRewardsActive: Boolean get() {
    return interactor?.isRewardsActive() ?: false
  }

  val isReceiptRequired: Boolean get() {
    return interactor?.isReceiptRequired() ?: false
  }

  val isCountingEnabled: Boolean get() {
    return interactor?.isCountingEnabled() ?: false
  }
}
