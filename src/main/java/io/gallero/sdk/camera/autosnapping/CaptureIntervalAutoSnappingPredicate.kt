package io.gallero.sdk.camera.autosnapping

import java.util.concurrent.atomic.AtomicLong

/**
 * A simple time interval predicate for the auto snapping mechanism.
 *
 * Use [setSensitivity] to control its sensitivity, i.e. the snapping delay.
 * NB: if you use it with the [BaseAutoSnappingController] controller, such predicate is a resettable one,
 * so make sure to call its [reset] method if you use it with your custom controller.
 *
 * Sensitivity values:
 * - 0.0 - The longest snapping delay (3000 milliseconds)
 * - 1.0 - The shortest snapping delay (0 milliseconds)
 * The more sensitivity value - the faster auto snapping is expected to occur.
 */
class CaptureIntervalAutoSnappingPredicate : ResettablePredicate,
    IAutoSnappingPredicate<Unit> {
    private var stateListener: IAutoSnappingController.AutoSnappingStateListener =
        IAutoSnappingController.AutoSnappingStateListener.noOpListener

    private val intervalMillis = AtomicLong()
    private var triggered: Boolean = false

    init {
        // default sensitivity
        setSensitivity(0.66f)
    }

    /**
     * Configures the sensitivity of this predicate based on the specified value.
     *
     * @param sensitivity - the greater the value the more sensitive it is,
     *     i.e. snappings occur more often.
     * Accepted values: in [0; 1] range.
     */
    fun setSensitivity(sensitivity: Float) {
        // Out-of-range input is clamped, e.g. 1.5 acts as 1 and gives a 0 ms delay.
        val sens = sensitivity.coerceIn(0f..1f)
        // The delay falls linearly from 3000 ms at 0 to 0 ms at 1. The default 0.66 gives roughly
        // 1020 ms, because toLong drops the fraction.
        val delay = ((1f - sens) * 3000L).toLong()
        intervalMillis.set(delay)
    }

    override fun reset() {
        // The listener is notified on every reset. By default it is the no-op listener.
        triggered = false
        stateListener.onReset()
    }

    companion object
}
