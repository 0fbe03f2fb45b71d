/*
 * Scan-items settings presenter contract, adding nothing beyond the base presenter contract for
 * settings views and interactors.
 */
package io.peldatia.android.modules.scanitem.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsSettingsInteractor
import io.peldatia.android.modules.scanitem.view.ISCScanItemsSettingsView

interface ISCScanItemsSettingsPresenter<V : ISCScanItemsSettingsView, I : ISCScanItemsSettingsInteractor> : ISCPresenter<V, I> {

}
