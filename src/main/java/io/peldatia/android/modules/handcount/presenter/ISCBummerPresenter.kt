/*
 * Presenter contract for the bummer screen, adding only the barcode suffix lookup to the base
 * presenter.
 */
package io.peldatia.android.modules.handcount.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.handcount.interactor.ISCBummerInteractor
import io.peldatia.android.modules.handcount.view.ISCBummerView

interface ISCBummerPresenter<V : ISCBummerView, I : ISCBummerInteractor> : ISCPresenter<V, I> {
    fun getBarcodeSuffix(): String
}
