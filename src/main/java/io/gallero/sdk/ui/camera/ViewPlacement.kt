package io.gallero.sdk.ui.camera

import android.view.View
import io.gallero.sdk.ui.IFinderViewController
import kotlin.math.max

/**
 * Keeps the finder below [toolbar]: the toolbar's bottom edge becomes the finder's top safe inset.
 */
fun applyToolbarAction(finderViewController: IFinderViewController, toolbar: View) {
    toolbar.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        finderViewController.setSafeAreaInset(top = view.bottom)
    }
}

/**
 * Keeps the finder above [bottomSheet]: the part of the sheet that shows becomes the finder's
 * bottom safe inset.
 */
fun attachToBottomSheet(finderOverlayView: FinderOverlayView, bottomSheet: View) {
    bottomSheet.addOnLayoutChangeListener { view, _, top, _, _, _, _, _, _ ->
        val parentHeight = (view.parent as? View)?.height ?: return@addOnLayoutChangeListener
        finderOverlayView.setSafeAreaInset(bottom = max(0, parentHeight - top))
    }
}
