/*
 * Walkthrough interactor contract that adds one flag setter to ISCInteractor.
 */
package io.peldatia.android.modules.walkthrough.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor

interface ISCWalkThroughInteractor : ISCInteractor {
    fun setShouldShow(show: Boolean)

}
