package io.peldatia.android.utils.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.provider.Settings
import io.sentry.android.core.SentryLogcatAdapter

/**
 * To get battery charge status
 */
class BatteryHelper(private val context: Context) {
    private var receiver: BroadcastReceiver? = null
    /**
     * This is the sticky battery intent captured at registration and never refreshed. It stays
     * null until registerReceiver runs, so temperature reads 0 and plug type reads unplugged
     * before then.
     */
    private var batteryIntent: Intent? = null
    private val capacityProperty = BatteryManager.BATTERY_PROPERTY_CAPACITY
    private val currentAverageProperty = BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE
    private val temperatureKey: String = BatteryManager.EXTRA_TEMPERATURE
    private val pluggedKey: String = BatteryManager.EXTRA_PLUGGED

    private val batteryManager: BatteryManager by lazy {
        context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    }

    /**
     * Function to get capacity/percentage of battery
     * @return Int
     */
    fun getCapacity(): Int {
        // This is a percentage from 0 to 100. The platform returns a sentinel value if the
        // property is unsupported.
        return batteryManager.getIntProperty(capacityProperty)
    }
    /**
     * Function to get temperature of battery
     * @return Float
     */
    fun getTemperature(): Float {
        // The extra is in tenths of a degree Celsius. For example, 315 becomes 31.5.
        return (batteryIntent?.getIntExtra(temperatureKey, 0) ?: 0) / 10f
    }

    /**
     * Function to get average current of Battery usage
     * @return Float
     */

    fun getCurrentAverage(): Float {
        // The value is in microamperes. Positive means charging and negative means discharging.
        return batteryManager.getIntProperty(currentAverageProperty).toFloat()
    }

    /**
     * Function to get type (AC/USB) of battery based on power source
     * @return String
     */
    fun getPluggedType(): String {
        // A missing intent or extra becomes 0, which maps to "BATTERY_UNPLUGGED".
        val plugged = batteryIntent.let { it?.getIntExtra(pluggedKey, 0) } ?: 0
        return when (plugged) {
            BatteryManager.BATTERY_PLUGGED_AC -> "BATTERY_PLUGGED_AC"
            BatteryManager.BATTERY_PLUGGED_DOCK -> "BATTERY_PLUGGED_DOCK"
            BatteryManager.BATTERY_PLUGGED_USB -> "BATTERY_PLUGGED_USB"
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> "BATTERY_PLUGGED_WIRELESS"
            else -> "BATTERY_UNPLUGGED"
        }
    }

    /**
     * Function to get the current screen brightness
     * @return Int
     */
    fun getScreenBrightness(): Int {
        // Stays -1 if the setting is missing. Stored values are normally 0–255.
        var brightnessValue = -1
        try {
            //Get the screen brightness value
            brightnessValue = Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
        } catch (e: Settings.SettingNotFoundException) {
            SentryLogcatAdapter.e("BatteryInfo", "Error getting screen brightness", e)
        }
        return brightnessValue
    }

    fun registerReceiver() {
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Unused, but we have to implement this function when registering a receiver
            }
        }
        // Registering returns the current sticky intent immediately, even though onReceive does
        // nothing.
        batteryIntent = context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    fun unregisterReceiver() {
        // A second call does nothing. Unregistering a receiver that isn't registered would throw.
        receiver?.let {
            context.unregisterReceiver(it)
            receiver = null
        }
    }
}
