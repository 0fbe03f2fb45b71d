/*
 * Carries a picture's orientation and auto-capture flag in a form that is both parcelable and
 * serializable.
 */
package io.gallero.sdk.camera

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CaptureInfo(
    val imageOrientation: Int,
    val isCapturedAutomatically: Boolean
) : Parcelable, Serializable
