package io.gallero.sdk.barcode.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A parcelable two-dimensional point with float x and y coordinates.
 */
@Parcelize
class ResultPoint(val x: Float, val y: Float) : Parcelable {

    internal companion object {}
}
