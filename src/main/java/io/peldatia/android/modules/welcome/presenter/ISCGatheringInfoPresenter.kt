/*
 * Presenter contract for the gathering-info screen, tying the base presenter's view and interactor
 * types to this module's interfaces.
 */
package io.peldatia.android.modules.welcome.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.welcome.interactor.ISCGatheringInfoInteractor
import io.peldatia.android.modules.welcome.view.ISCGatheringInfoView

interface ISCGatheringInfoPresenter<V : ISCGatheringInfoView, I : ISCGatheringInfoInteractor> : ISCPresenter<V, I> {

}
