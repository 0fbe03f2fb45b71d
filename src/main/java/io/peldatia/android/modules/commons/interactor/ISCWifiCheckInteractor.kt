/*
 * Marker contract for the Wi-Fi check interactor, declaring no members.
 */
package io.peldatia.android.modules.commons.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor

interface ISCWifiCheckInteractor: ISCInteractor {
}
