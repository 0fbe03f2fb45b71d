/*
 * Parcelable JSON form of an aspect ratio as width and height doubles.
 */
package io.gallero.sdk.ui.configuration.json

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonAspectRatio(
    var width: Double,
    var height: Double
) : Parcelable
