package io.gallero.sdk.ui.utils

/**
 * A navigation event that a view model posts to its screen.
 */
interface Event
