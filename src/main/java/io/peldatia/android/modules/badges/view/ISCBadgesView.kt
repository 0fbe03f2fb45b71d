package io.peldatia.android.modules.badges.view

import io.peldatia.android.modules.base.view.ISCView

/**
 * The contract to communicate with the Presenter.
 *
 * @see ISCView
 */
interface ISCBadgesView : ISCView {
    /**
     * Show Active State
     */
    fun showActiveState()

    /**
     * Update view UI
     */
    fun updateView()

    /**
     * set count view status
     */
    fun setCountViewVisible(visible: Boolean)
}
