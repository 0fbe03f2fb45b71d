package io.gallero.barcodescanner.model.aamva

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One subfile of an AAMVA driver licence code: its type ("DL", "ID", ...), where it starts, its
 * length, and its data elements keyed by their three-letter element ids.
 */
@Parcelize
data class AAMVADocumentSubfile(
    @JvmField var subFileType: String = "",
    @JvmField var offset: Int = 0,
    @JvmField var length: Int = 0,
    @JvmField var elements: Map<String, String> = emptyMap()
) : Parcelable
