/*
 * Lists license status codes with a reverse lookup from code to constant. Codes 0x00 and 0x01 are
 * the valid states, and failures run from 0x0a to 0x0e.
 */
package io.gallero.sap

import android.util.SparseArray

enum class Status(val code: Int) {
    StatusOkay(0x00),
    StatusTrial(0x01),
    StatusFailureNotSet(0x0a),
    StatusFailureCorrupted(0x0b),
    StatusFailureWrongOS(0x0c),
    StatusFailureAppIDMismatch(0x0d),
    StatusFailureExpired(0x0e);

    companion object {
        private val code2Type: SparseArray<Status> = SparseArray()

        init {
            for (it in Status.values()) {
                code2Type.put(it.code, it)
            }
        }

        /**
         * An unlisted code such as 0x02 throws IllegalStateException.
         */
        @JvmStatic
        fun getByCode(v: Int): Status =
            code2Type.get(v) ?: throw IllegalStateException("No Status for code: $v")
    }
}
