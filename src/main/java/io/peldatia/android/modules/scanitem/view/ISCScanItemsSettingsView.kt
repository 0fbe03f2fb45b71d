/*
 * View contract for scan settings: loading indicators, readiness and received tag strings.
 */
package io.peldatia.android.modules.scanitem.view

import io.peldatia.android.modules.base.view.ISCView

interface ISCScanItemsSettingsView : ISCView {
    fun showLoading()
    fun hideLoading()
    fun onReady()
    fun onTagReceived(tag: String)
}
