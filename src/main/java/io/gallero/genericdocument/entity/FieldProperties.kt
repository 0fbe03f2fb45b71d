package io.gallero.genericdocument.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * GenericDocument field properties.
 *
 * @param defaultDisplayText a text to show when value is missing
 * @param defaultDisplayState a display state to show when value is missing or empty
 */
@Parcelize
data class FieldProperties(
    val defaultDisplayText: String,
    val defaultDisplayState: DisplayState
) : Parcelable {

    /**
     * Display states
     */
    enum class DisplayState {
        /** Hidden display state */
        Hidden,

        /** Visible if value is not empty */
        VisibleIfNotEmpty,

        /** Always visible */
        AlwaysVisible
    }
}
