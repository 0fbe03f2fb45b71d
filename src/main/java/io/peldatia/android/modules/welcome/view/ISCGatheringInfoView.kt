/*
 * Callbacks through which a presenter drives the gathering screen: numeric state changes, error
 * text or codes, SKU progress percentages and session expiry.
 */
package io.peldatia.android.modules.welcome.view

import io.peldatia.android.modules.base.view.ISCView
import io.peldatia.android.modules.welcome.presenter.SCGatheringInfoPresenter

interface ISCGatheringInfoView : ISCView {
  fun onStateChanged(type: Int)
  fun showError(errorMessage: String?)
  fun showSkuProgress(percentComplete: Int, type: SCGatheringInfoPresenter.SkuProgress)
  fun onSessionExpired()
  fun showErrorCode2(errorCode: Int)
}
