package io.gallero.genericdocument.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * GenericDocument properties.
 *
 * @param defaultDisplayText a text to show when value is missing
 */
@Parcelize
data class DocumentProperties(
    val defaultDisplayText: String,
) : Parcelable
