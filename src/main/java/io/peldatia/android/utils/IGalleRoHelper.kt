package io.peldatia.android.utils

import io.gallero.sap.SdkLicenseInfo

interface IGalleRoHelper {

    /**
     * Receives Gallero SDK license information for the implementation to apply.
     */
    fun initSdkLicense(licenseInfo: SdkLicenseInfo)
}
