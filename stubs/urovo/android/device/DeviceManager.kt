// Stand-in for the Urovo platform SDK's device settings (android.device.DeviceManager, Urovo
// firmware, not served): a device, not rebuilt. There are no device-wide settings to write here.
package android.device

class DeviceManager {
    fun setSettingProperty(key: String, value: String) {}
}
