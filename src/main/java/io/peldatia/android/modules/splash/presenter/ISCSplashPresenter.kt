/*
 * Presenter contract for the splash screen. It adds session lookup and setup, version-code
 * handling and upgrade cleanup to the base presenter, and the implementation hands each of these
 * to the splash interactor.
 */
package io.peldatia.android.modules.splash.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.splash.interactor.ISCSplashInteractor
import io.peldatia.android.modules.splash.view.ISCSplashView

interface ISCSplashPresenter<V : ISCSplashView, I : ISCSplashInteractor>
    : ISCPresenter<V, I> {
    fun getLoggedInUser(): String
    fun handleVersionUpgrade()
    fun saveVersionCode(vCode: Int)
    fun getSavedVersionCode(): Int
    fun initializeSession()
}
