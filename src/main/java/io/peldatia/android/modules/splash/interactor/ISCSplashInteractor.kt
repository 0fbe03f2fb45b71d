/*
 * Splash data contract: cleanup after an upgrade, plus reading and saving the stored version code.
 */
package io.peldatia.android.modules.splash.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor

interface ISCSplashInteractor : ISCInteractor {
    fun handleVersionUpgrade()
    fun saveVersionCode(vCode: Int)
    fun getSavedVersionCode(): Int
}
