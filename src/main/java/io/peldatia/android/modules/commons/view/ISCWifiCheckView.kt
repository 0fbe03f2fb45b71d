package io.peldatia.android.modules.commons.view

import io.peldatia.android.modules.base.view.ISCView

/**
 * View contract of the Wi-Fi check: banner and lifecycle callbacks come from ISCView.
 */
interface ISCWifiCheckView: ISCView {
    fun onLogTag(tag: String)
    fun onIdle()
}
