/*
 * Holds battery and screen-brightness readings as optional strings, each null unless set.
 */
package io.peldatia.android.utils.battery

import androidx.annotation.Keep

/**
 * Keeps code shrinking from removing or renaming this class.
 */
@Keep
data class BatteryDataClass(
    val batteryPercentage: String? = null,
    val batteryUsage: String? = null,
    val chargeSource: String? = null,
    val batteryTemperature: String? = null,
    val screenBrightness: String? = null
)
