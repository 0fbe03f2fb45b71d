/*
 * Presenter contract pairing ISCLoginView and ISCLoginInteractor with ISCPresenter; it declares
 * nothing of its own.
 */
package io.peldatia.android.modules.login.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.login.interactor.ISCLoginInteractor
import io.peldatia.android.modules.login.view.ISCLoginView

interface ISCLoginPresenter <V : ISCLoginView, I : ISCLoginInteractor> : ISCPresenter<V, I>
