/*
 * Event bus contract: sendEvent suspends to publish, and collectors subscribe to the shared events
 * flow.
 */
package io.gallero.sdk.ui.utils

import kotlinx.coroutines.flow.SharedFlow

interface Router {
    val events: SharedFlow<Event>

    suspend fun <T : Event> sendEvent(event: T)
}
