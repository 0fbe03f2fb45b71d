package io.peldatia.android.modules.scanitem.view

import io.peldatia.android.SCApplication
import io.peldatia.android.services.preferences.SCPreferenceHelper
import io.peldatia.android.utils.SCAppConstants

/**
 * The scanner library the settings chose (SCANNER_LIBRARY), read where no context is at hand; NONE
 * before the application has started.
 */
object ScannerSettings {
    class ScannerLibrary(val id: Int)

    fun getScannerLibrary(): ScannerLibrary {
        val context = SCApplication.instance ?: return ScannerLibrary(SCAppConstants.ScannerLibrary.NONE.type)
        return ScannerLibrary(SCPreferenceHelper(context, SCAppConstants.prefName, SCAppConstants.walkthroughPrefName,
            SCAppConstants.configPrefName, SCAppConstants.authPrefName, SCAppConstants.logPrefName).getScannerLibrary())
    }
}
