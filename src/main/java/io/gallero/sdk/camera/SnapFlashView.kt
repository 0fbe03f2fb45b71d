package io.gallero.sdk.camera

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

class SnapFlashView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val animator by lazy {
        SpringAnimation(this, DynamicAnimation.x, 0F).apply {
            p().apply {
                d(1.0F)
                f(LOW_BOUNCY)
            }
            b { animation, canceled, _, _ ->
                visibility = View.GONE
                if (!canceled) animation.c()
            }
        }
    }

    init {
        // Hidden and white until flash() shows it at 0.9 alpha.
        visibility = View.GONE
        setBackgroundColor(Color.WHITE)
    }

    private fun showFlashNow() {
        alpha = 0.9F
        visibility = View.VISIBLE
        animator.n(0F)
    }

    private fun cancelFlashNow() {
        animator.c()
    }

    fun cancelFlash() {
        // Both methods post, so showing and cancelling run on the UI thread in call order.
        post { cancelFlashNow() }
    }

    fun flash() {
        post { showFlashNow() }
    }

    companion object {
        private const val LOW_BOUNCY = 200F
    }
}
