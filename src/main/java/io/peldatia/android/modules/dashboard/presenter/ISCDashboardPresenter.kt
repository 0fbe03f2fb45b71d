package io.peldatia.android.modules.dashboard.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.dashboard.interactor.ISCDashboardInteractor
import io.peldatia.android.modules.dashboard.view.ISCDashboardView

/**
 * [ISCDashboardPresenter] interface contains functions of Activity related for Presentor.
 */
interface ISCDashboardPresenter<V : ISCDashboardView, I : ISCDashboardInteractor> : ISCPresenter<V, I>
