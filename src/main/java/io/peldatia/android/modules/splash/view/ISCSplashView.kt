/*
 * Callbacks the splash presenter and its host use to drive the splash screen.
 */
package io.peldatia.android.modules.splash.view

import io.peldatia.android.modules.base.view.ISCView

interface ISCSplashView : ISCView {
    fun onLoginStatus(isUserLoggedIn: Boolean)
    fun setScreenTag(tag: String)
    fun onViewHidden()
}
