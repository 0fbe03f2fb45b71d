package io.gallero.sdk.camera.autosnapping

/**
 * A single responsibility (see SOLID) predicate for the auto-snapping controller.
 */
interface IAutoSnappingPredicate<T : Any>
