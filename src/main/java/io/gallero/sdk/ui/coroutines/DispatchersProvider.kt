package io.gallero.sdk.ui.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * [IDispatchersProvider] implementation which provides the default implementation for injected coroutine contexts.
 */
class DispatchersProvider : IDispatchersProvider {

    /**
     * Held as properties so tests can substitute other contexts through IDispatchersProvider.
     */
    override val ioContext: CoroutineContext = Dispatchers.IO
    override val defaultContext: CoroutineContext = Dispatchers.Default

    @Suppress("unused")
    private val mainContext: CoroutineContext = Dispatchers.Main
}
