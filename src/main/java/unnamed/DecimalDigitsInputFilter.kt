package unnamed

import android.text.InputFilter
import android.text.Spanned

class DecimalDigitsInputFilter(private val decimalDigits: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val destLength = dest.length
        if (source.isNotEmpty()) {
            val firstSourceSymbol = source[0]
            if (firstSourceSymbol == '.' && dend == 0 && dest.none { it == '.' || it == ',' }) {
                return "."
            }
        }
        var pointIndex = -1
        for (i in 0 until destLength) {
            val symbol = dest[i]
            if (symbol == '.' || symbol == ',') {
                pointIndex = i
                break
            }
        }
        if (pointIndex >= 0) {
            // A second separator, '.' or ',', is always rejected.
            if (source == "." || source == ",") {
                return ""
            }
            // Edits ending at or before the separator change only the integer part, which has no
            // length limit.
            if (dend <= pointIndex) {
                return null
            }
            // Counts the digits after the separator once the edit is applied
            val decimals = destLength - pointIndex - 1 - (dend - dstart) + (end - start)
            // With decimalDigits 2, typing one digit after "1.2" gives 2, so it is accepted; after
            // "1.23" it gives 3, so it is rejected.
            if (decimals <= decimalDigits) {
                return null
            }
            return ""
        }
        return null
    }
}
