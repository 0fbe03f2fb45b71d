/*
 * Resolves the finder view id from the view's XML attributes, defaulting to R.id.finder_view; the
 * styled attributes are read once at construction and recycled even if reading throws.
 */
package io.gallero.sdk.ui.camera.util

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.IdRes
import io.gallero.sdk.base.R

class FinderViewAttributeHandlerImpl(context: Context, attrs: AttributeSet?) :
    FinderViewAttributeHandler {
    @JvmField
    @IdRes
    var viewId: Int = -1


    init {
        if (attrs != null) {
            val a =
                context.obtainStyledAttributes(attrs, R.styleable.IGalleroCameraView, 0, 0)
            try {

                viewId = a.getResourceId(
                    R.styleable.IGalleroCameraView_finder_view_id, R.id.finder_view
                )
            } finally {
                a.recycle()
            }
        }
    }

    /**
     * viewId stays -1 when no attributes were given, and the getter then falls back to
     * R.id.finder_view.
     */
    @get:IdRes
    override val finderViewId: Int
        get() = if (viewId == -1) R.id.finder_view else viewId
}
