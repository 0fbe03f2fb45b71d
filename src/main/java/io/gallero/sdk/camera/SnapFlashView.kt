/*
 * A white overlay that covers its parent, appears at 90 percent opacity and fades to transparent
 * with a spring, then hides itself. flash and cancelFlash post their work to the view's queue, so
 * the animation always starts and stops on the UI thread.
 */
package io.gallero.sdk.camera

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

class SnapFlashView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Created on first flash and reused, so every flash restarts the same spring.
     */
    private val animator by lazy {
        SpringAnimation(this, DynamicAnimation.ALPHA, 0F).apply {
            spring.apply {
                // A damping ratio of 1.0 fades the alpha without overshoot.
                dampingRatio = 1.0F
                stiffness = LOW_BOUNCY
            }
            // The end listener hides the view whether the fade finished or was cancelled.
            addEndListener { animation, canceled, _, _ ->
                visibility = View.GONE
                if (!canceled) animation.cancel()
            }
        }
    }

    init {
        visibility = View.GONE
        setBackgroundColor(Color.WHITE)
    }

    private fun showFlashNow() {
        alpha = 0.9F
        visibility = View.VISIBLE
        animator.animateToFinalPosition(0F)
    }

    private fun cancelFlashNow() {
        animator.cancel()
    }

    fun cancelFlash() {
        post { cancelFlashNow() }
    }

    fun flash() {
        post { showFlashNow() }
    }

    companion object {
        private const val LOW_BOUNCY = 200F
    }
}
