package io.gallero.barcodescanner.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One field of a parsed document whose fields have no type list of their own: type is the field's
 * name as the document names it, value its text.
 */
@Parcelize
data class BarcodeDocumentField(
    @JvmField var type: String = "",
    @JvmField var value: String = ""
) : Parcelable
