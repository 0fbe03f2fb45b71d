// Stand-in for the Urovo platform SDK's trigger modes (android.device.scanner.configuration, Urovo
// firmware, not served): the one mode the app sets.
package android.device.scanner.configuration

enum class Triggering {
    HOST
}
