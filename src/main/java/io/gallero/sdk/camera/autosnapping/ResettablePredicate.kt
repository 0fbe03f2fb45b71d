package io.gallero.sdk.camera.autosnapping

/**
 * An auto-snapping predicate whose state can be reset.
 */
interface ResettablePredicate {
    fun reset()
}
