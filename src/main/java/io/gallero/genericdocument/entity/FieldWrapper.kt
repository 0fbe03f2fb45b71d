/*
 * Keeps only the field's type and image, not its value or validation status.
 */
package io.gallero.genericdocument.entity

import android.graphics.Bitmap

open class FieldWrapper(field: Field) {
    val type: Field.Type = field.type
    val image: Bitmap? = field.image
}
