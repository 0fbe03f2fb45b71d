package io.peldatia.android.services.camera

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The view laid over the camera preview on which detected barcodes are drawn. Barcode callbacks
 * name the overlay a barcode was found on.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
