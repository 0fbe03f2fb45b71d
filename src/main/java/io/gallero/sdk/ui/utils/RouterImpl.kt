package io.gallero.sdk.ui.utils

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Provides a flow of events for the SDK UI component,
 * for example on where a view-model wants to navigate.
 */
class RouterImpl: Router {

    /**
     * No replay or buffer, so emit waits for collectors, and events emitted with none are dropped.
     */
    private val sharedEvents = MutableSharedFlow<Event>()

    override val events: MutableSharedFlow<Event>
        get() = sharedEvents

    override suspend fun <T : Event> sendEvent(event: T) = emit(event)

    suspend fun <T : Event> emit(event: T) {
        events.emit(event)
    }

}
