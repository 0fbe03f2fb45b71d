/*
 * Profile presenter contract that ties ISCPresenter's view and interactor types to the profile
 * interfaces.
 */
package io.peldatia.android.modules.profile.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.profile.interactor.ISCProfileInteractor
import io.peldatia.android.modules.profile.view.ISCProfileView

interface ISCProfilePresenter<V : ISCProfileView, I : ISCProfileInteractor> : ISCPresenter<V, I>
