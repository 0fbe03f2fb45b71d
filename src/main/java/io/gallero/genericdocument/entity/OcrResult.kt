package io.gallero.genericdocument.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The recognized text of a field and the recognizer's confidence in it, from 0 to 1.
 */
@Parcelize
data class OcrResult(
    val text: String,
    val confidence: Float
) : Parcelable
