/*
 * Callbacks the congratulation screen offers its presenter beyond the base view contract.
 */
package io.peldatia.android.modules.handcount.view

import io.peldatia.android.modules.base.view.ISCView

/**
 * View interface for [SCCongratulationActivity]
 */
interface ISCCongratulationView : ISCView {
    fun onEmptyAction()
    fun onTagSet(tag: String)
}
