// Stand-in for the Urovo platform SDK's symbologies (android.device.scanner.configuration, Urovo
// firmware, not served): the one value the app names, the decode broadcast's "no symbology" id.
package android.device.scanner.configuration

enum class Symbology(private val id: Int) {
    NONE(0);

    fun toInt() = id
}
