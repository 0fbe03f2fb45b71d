package io.peldatia.android.modules.walkthrough.view

import io.peldatia.android.modules.base.view.ISCView

/**
 * ISCView and the screen's ready call.
 */
interface ISCWalkThroughView : ISCView {
    fun onViewReady()
}
