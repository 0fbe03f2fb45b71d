/*
 * Presenter contract binding ISCUserNameView and ISCUserNameInteractor to ISCPresenter, with no
 * members of its own.
 */
package io.peldatia.android.modules.login.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.login.interactor.ISCUserNameInteractor
import io.peldatia.android.modules.login.view.ISCUserNameView

interface ISCUserNamePresenter<V : ISCUserNameView, I : ISCUserNameInteractor>  : ISCPresenter<V, I>
