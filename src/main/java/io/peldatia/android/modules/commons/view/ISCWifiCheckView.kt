package io.peldatia.android.modules.commons.view

import io.peldatia.android.modules.base.view.ISCView

/**
 * Marker view contract, with banner and lifecycle callbacks coming from ISCView.
 */
interface ISCWifiCheckView: ISCView {

}
