// Stand-in for the Urovo platform SDK's symbologies (android.device.scanner.configuration, Urovo
// firmware, not served): the one the app names, with its number.
package android.device.scanner.configuration

enum class Symbology(private val id: Int) {
    NONE(-1);

    fun toInt() = id
}
