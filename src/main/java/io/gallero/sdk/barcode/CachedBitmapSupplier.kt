/*
 * Supplies whatever bitmap was last assigned, or null if none was set. It never creates one.
 */
package io.gallero.sdk.barcode

import android.graphics.Bitmap
import kotlin.jvm.functions.Function0

private class CachedBitmapSupplier protected constructor() : Function0<Bitmap?> {
    var bitmap: Bitmap? = null

    override fun invoke(): Bitmap? {
        return this.bitmap
    }
}
