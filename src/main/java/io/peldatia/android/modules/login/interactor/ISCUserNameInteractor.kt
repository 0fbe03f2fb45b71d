/*
 * Contract for the user-name step: read the configured input limits and type, and store or check
 * the chosen name.
 */
package io.peldatia.android.modules.login.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor

interface ISCUserNameInteractor : ISCInteractor {
    fun getMinUserNameLength(): Int
    fun isUserNameSaved(): Boolean
    fun setUserName(userName: String?)

    fun getUserName2(): String

    fun getUserNameLength(): Int
}
