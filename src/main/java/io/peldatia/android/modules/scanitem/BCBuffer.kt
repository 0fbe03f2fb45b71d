/*
 * Mutable pair of barcode text and a Long timestamp.
 */
package io.peldatia.android.modules.scanitem

class BCBuffer {
    var barcode = ""
    var timestamp: Long = 0
}
