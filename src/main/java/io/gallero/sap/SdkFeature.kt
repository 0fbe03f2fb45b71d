/*
 * Maps each licensable SDK feature to an integer code and back. Every code except NoSdkFeature is
 * a single distinct bit, and NoSdkFeature uses Integer.MIN_VALUE. The companion fills a
 * SparseArray from all constants once, so getByCode is a plain lookup keyed by code.
 */
package io.gallero.sap

import android.util.SparseArray

enum class SdkFeature(val code: Int) {
    NoSdkFeature(Integer.MIN_VALUE),
    PayformDetection(0x01),
    EdgeDetection(0x02),
    EdgeDetectionUI(0x04),
    ImageProcessing(0x08),
    OCR(0x10),
    DataIntelligence(0x20),
    PDFCreation(0x40),
    CloudUpload(0x80),
    CreditCardRecognition(0x100),
    Barcode(0x200),
    W2Detection(0x400),
    Check(0x800),
    InvoiceDetection(0x1000),
    MRZRecognition(0x2000),
    MedicalCertRecognition(0x4000),
    MultipleObjectsDetection(0x8000),
    TextOrientationDetection(0x10000),
    EHICRecognition(0x20000),
    IdCardScanning(0x40000),
    TextLineRecognition(0x100000),
    FeatureLicensePlateScanning(0x200000),
    FeatureDriverLicenseRecognition(0x400000),
    ;

    companion object {
        private val code2Type: SparseArray<SdkFeature> = SparseArray()

        init {
            for (it in SdkFeature.values()) {
                code2Type.put(it.code, it)
            }
        }

        /**
         * Throws IllegalStateException for any code without a constant. For example, 0x80000 is
         * not assigned between IdCardScanning and TextLineRecognition, so it throws.
         */
        @JvmStatic
        fun getByCode(v: Int): SdkFeature = code2Type.get(v) ?: throw IllegalStateException("No SdkFeature for code: $v")
    }
}
