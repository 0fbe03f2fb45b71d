package io.gallero.sdk.ui.utils

/**
 * Common navigation events coming out from ViewModels.
 */
sealed class CommonNavigationEvent : Event {
    /**
     * Closes a flow.
     */
    object Cancel : CommonNavigationEvent()

    /**
     * Signals that the license is invalid.
     */
    object InvalidLicense : CommonNavigationEvent()
}
