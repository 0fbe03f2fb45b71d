// Stand-in for the Urovo platform SDK's symbologies (android.device.scanner.configuration, Urovo
// firmware, not served): the "no symbology" value the quick sign-in screen falls back to when a
// decode broadcast names none.
package android.device.scanner.configuration

enum class Symbology(private val id: Int) {
    NONE(0);

    fun toInt() = id
}
