package io.gallero.sdk.ui.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Used for dependency injection of coroutine-dispatchers - more freedom for testing.
 */
interface IDispatchersProvider {

    /**
     * Coroutine-Context used for I/O specific work.
     */
    val ioContext: CoroutineContext

    /**
     * Coroutine-Context used for default work.
     */
    val defaultContext: CoroutineContext
}
