// Stand-in for ML Kit's InputImage (see barcode/common/Barcode.kt): a bitmap and its counter-clockwise
// rotation. Only the members the app uses.
package com.google.mlkit.vision.common

import android.graphics.Bitmap

class InputImage private constructor(internal val bitmap: Bitmap, internal val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int) = InputImage(bitmap, rotationDegrees)
    }
}
