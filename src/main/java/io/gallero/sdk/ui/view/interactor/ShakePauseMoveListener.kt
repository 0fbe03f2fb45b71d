/*
 * Stamps the shared controller's lastMoveTime on each significant move. The controller must be set
 * before the first callback.
 */
package io.gallero.sdk.ui.view.interactor

import android.os.SystemClock
import io.gallero.sdk.camera.autosnapping.SignificantMoveListener

class ShakePauseMoveListener : SignificantMoveListener {

    private var movement: Float = 0f
    lateinit var controller: ShakePauseController

    override fun onSignificantMove() {
        controller.lastMoveTime = SystemClock.elapsedRealtime()
    }

    /**
     * Always 0f, because movement keeps its initial value.
     */
    override val threshold: Float
        get() = movement
}
