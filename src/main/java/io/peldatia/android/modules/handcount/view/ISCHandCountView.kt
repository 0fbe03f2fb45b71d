/*
 * Declares what the hand count screen offers its presenter: toggling the submit control, reading
 * the entered count as a Double, moving to the bummer, congratulation or dashboard screens, and
 * showing failure or retry dialogs.
 */
package io.peldatia.android.modules.handcount.view

import io.peldatia.android.modules.base.view.ISCView

/**
 * View interface for [SCHandCountActivity]
 */
interface ISCHandCountView : ISCView {
    fun disableSubmit()
    fun enableSubmit()
    fun getEnteredCount(): Double
    fun navigateToBummer()
    fun navigateToCongratulation()
    fun navigateToDashboard()
    fun onNoAction()
    fun showFailureDialog()
    fun showRetryDialog()
    fun submitEntry()
    fun onTagSelected(tag: String)
}
