package io.gallero.barcodescanner.model

import android.os.Parcelable

/**
 * Base of every parsed barcode document. documentFormat names the document kind ("SEPA", "VCard",
 * ...) and is what accepted document formats are matched against.
 */
abstract class BarCodeFormattedResult(@JvmField val documentFormat: String) : Parcelable
