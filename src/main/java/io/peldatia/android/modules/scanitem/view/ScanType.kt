/*
 * Lists five scan modes; the Int mode argument is not kept as a property.
 */
package io.peldatia.android.modules.scanitem.view

enum class ScanType(mode: Int) {
    SCAN_ITEM(0),
    SCAN_SERIAL_NO(1),
    SCAN_AREA(2),
    SCAN_SPECIAL_QR_CODE(3),
    SCAN_MAGIC_LINK_QR_CODE(4);
}
