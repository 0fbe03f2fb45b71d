package io.gallero.genericdocument.entity

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A generic document data field
 *
 * @param type Type to describe the field to extract
 * @param value may be null if the field has not been recognized at all
 * @param image an [Bitmap] of the field
 * @param validationStatus a status indicates the result of validation checks if such have been performed
 */
@Parcelize
data class Field(
    val type: Type,
    val value: OcrResult?,
    val image: Bitmap?,
    val validationStatus: ValidationStatus?
) : Parcelable {

    /**
     * Description for a document field
     *
     * @param name shortcut name of the field
     * @param fullName a full name of the field
     * @param normalizedName normalized name of the field
     * @param commonType field type, may be `null`
     */
    @Parcelize
    data class Type(
        val name: String,
        val fullName: String,
        val normalizedName: String,
        val commonType: CommonFieldType?
    ) : Parcelable
}
