package io.gallero.sdk.camera.autosnapping

import android.content.Context
import android.content.Context.SENSOR_SERVICE
import android.hardware.SensorManager
import android.os.SystemClock

/**
 * A simple shake predicate for the auto snapping controller.
 *
 * Checks if the device (compared to the previous measurements) is shaking or not.
 */
class ShakeAutoSnappingPredicate(
    appContext: Context,
    /**
     * The amount of force (acceleration) for something to be considered significant, i.e. that
     * it is likely to be the actual shake (moving) of the device.
     */
    significantThreshold: Float,
    /**
     * Function that is triggered as soon as we consider a shaking state detected.
     */
    private var onShake: (() -> Unit)?
) : IAutoSnappingPredicate<Unit> {
    private var lastMoveTimestamp = 0L

    /**
     * Stops motion detection.
     */
    fun stop() {
        // Detaching unregisters the sensor whether or not this listener is the one attached.
        moveCatcher.detach(moveListener)
    }

    /**
     * Starts motion detection.
     */
    fun start() {
        moveCatcher.attach(moveListener)
    }

    private val moveListener = object : SignificantMoveListener {
        override val threshold: Float = significantThreshold

        override fun onSignificantMove() {
            // elapsedRealtime is monotonic and keeps counting during sleep, so wall-clock changes
            // do not affect it.
            lastMoveTimestamp = SystemClock.elapsedRealtime()
            onShake?.invoke()
        }
    }
    /**
     * requireNotNull throws IllegalArgumentException when SENSOR_SERVICE is not a SensorManager,
     * so construction fails.
     */
    private val moveCatcher: SignificantMoveCatcher = SignificantMoveCatcher(
        requireNotNull(
            appContext.applicationContext.getSystemService(SENSOR_SERVICE) as? SensorManager
        ) {
            "Sensor service is not available"
        }
    )

    companion object
}
