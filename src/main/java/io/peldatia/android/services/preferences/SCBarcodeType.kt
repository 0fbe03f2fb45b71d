/*
 * Maps each barcode symbology to the identifiers used by the different scanner sources, and the
 * companion lookups turn an incoming identifier back into the enum. Each lookup scans values() in
 * declaration order and returns the first match, or null when the input is null or matches
 * nothing. fromUrovoSymbologyId and fromDatawedgeName first rewrite one alias to its canonical
 * value.
 */
package io.peldatia.android.services.preferences

/**
 * Supported barcode symbologies with their barcode setting name, DataWedge label type,
 * Urovo symbology id and Gallero format name.
 */
enum class SCBarcodeType(val barcodeName: String, val datawedgeName: String, val urovoSymbologyId: Int, val galleRoName: String) {
    CODE128("BarCodeTypeCode128", "LABEL-TYPE-CODE128", 8, "CODE_128"),
    CODE39("BarCodeTypeCode39", "LABEL-TYPE-CODE39", 1, "CODE_39"),
    CODE93("BarCodeTypeCode93", "LABEL-TYPE-CODE93", 7, "CODE_93"),
    CODABAR("BarCodeTypeCodaBar", "", 5, "CODABAR"),
    DATA_MATRIX("BarCodeTypeDataMatrix", "LABEL-TYPE-MAXICODE", 23, "DATA_MATRIX"),
    EAN13("BarCodeTypeEAN13", "LABEL-TYPE-EAN13", 11, "EAN_13"),
    EAN8("BarCodeTypeEAN8", "LABEL-TYPE-EAN8", 12, "EAN_8"),
    ITF("BarCodeTypeITF", "", 4, "ITF"),
    PDF417("BarCodeTypePDF417", "LABEL-TYPE-PDF417", 22, "PDF_417"),
    QR_CODE("BarCodeTypeQRCode", "LABEL-TYPE-QRCODE", 31, "QR_CODE"),
    UPCA("BarCodeTypeUPCA", "LABEL-TYPE-UPCA", 9, "UPC_A"),
    UPCE("BarCodeTypeUPCE", "LABEL-TYPE-UPCE0", 10, "UPC_E"),
    AZTEC("BarCodeTypeAztec", "LABEL-TYPE-AZTEC", 32, "AZTEC"),
    /**
     * MANUAL stands for keyed entry: its barcodeName is "Keyed" and its Urovo id is -1, so
     * fromUrovoSymbologyId(-1) returns MANUAL.
     */
    MANUAL("Keyed", "", -1, "Keyed");

    companion object {
        fun fromUrovoSymbologyId(symbologyId: Int?): SCBarcodeType? {
            if (symbologyId != null) {
                // A local var shadows the parameter so the alias can be rewritten; for example, 42
                // becomes 8 and the loop then returns CODE128.
                var symbologyId: Int? = symbologyId
                // Symbology id 42 is treated as Code 128
                if (symbologyId == 42) {
                    symbologyId = 8
                }
                for (type in values()) {
                    if (symbologyId != null && type.urovoSymbologyId == symbologyId) {
                        return type
                    }
                }
            }
            return null
        }

        fun fromBarcodeName(barcodeName: String?): SCBarcodeType? {
            // Null or empty names return null before the scan; otherwise the match is exact and
            // case-sensitive, so "Keyed" gives MANUAL and "keyed" gives null.
            if (barcodeName == null || barcodeName.length == 0) return null
            for (type in values()) {
                if (type.barcodeName == barcodeName) {
                    return type
                }
            }
            return null
        }

        fun fromDatawedgeName(datawedgeName: String?): SCBarcodeType? {
            // For example, "LABEL-TYPE-UPCE1" is rewritten to "LABEL-TYPE-UPCE0" and the loop
            // returns UPCE, while an unknown label returns null.
            var datawedgeName: String? = datawedgeName
            if (datawedgeName != null) {
                // UPC-E1 labels are mapped to UPC-E
                if (datawedgeName == "LABEL-TYPE-UPCE1") {
                    datawedgeName = "LABEL-TYPE-UPCE0"
                }
                for (type in values()) {
                    if (type.datawedgeName == datawedgeName) {
                        return type
                    }
                }
            }
            return null
        }
    }
}
