/*
 * Controls the finder overlay: enabling it, its stroke, overlay color, custom view and allowed
 * aspect ratios. Both inset setters default every side to null, so callers can name only some
 * sides, as in setFinderInset(top = 16).
 */
package io.gallero.sdk.ui

import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.Px

import io.gallero.sdk.AspectRatio

interface IFinderViewController {
    fun setFinderEnabled(enabled: Boolean)
    fun setFinderInset(
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null,
    )

    fun setStrokeColor(@ColorInt strokeColor: Int)
    fun setStrokeWidth(@Px strokeWidth: Int)
    fun setOverlayColor(@ColorInt overlayColor: Int)
    fun setSafeAreaInset(
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null
    )
    fun setCustomView(view: View)
    fun setAspectRatios(aspectRatios: List<AspectRatio>)
}
