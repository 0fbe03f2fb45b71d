/*
 * Presenter contract for the Wi-Fi check screen, which declares no members beyond ISCPresenter.
 */
package io.peldatia.android.modules.commons.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.commons.interactor.ISCWifiCheckInteractor
import io.peldatia.android.modules.commons.view.ISCWifiCheckView

/**
 * The bounds keep the view and interactor to the Wi-Fi check types.
 */
interface ISCWifiCheckPresenter<V : ISCWifiCheckView, I: ISCWifiCheckInteractor>: ISCPresenter<V, I> {
}
