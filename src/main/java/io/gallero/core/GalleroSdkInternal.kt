package io.gallero.core

/**
 * Marks internal SDK API. Using it requires an explicit opt-in.
 */
@RequiresOptIn
annotation class GalleroSdkInternal
