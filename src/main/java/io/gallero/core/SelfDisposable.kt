/*
 * Creates a native object lazily on first use and frees it after an idle timeout. withNativeImpl
 * cancels any pending disposal, creates the object when the pointer is zero, and runs the
 * callback. It then schedules dispose on the main-thread handler after disposeTimeoutMs. Both
 * methods synchronize on the instance, so a timed dispose waits for a running callback.
 */
package io.gallero.core

import android.os.Handler
import android.os.Looper

abstract class SelfDisposable(val disposeTimeoutMs: Long = 5000) {
    private var nativeImplPtr: Long = 0L

    @Synchronized
    fun dispose() {
        if (nativeImplPtr != 0L) {
            dtor(nativeImplPtr)
            nativeImplPtr = 0L
        }
    }

    protected open fun onNativeImplCreated(nativeImplPtr: Long) {}

    abstract fun createNativeImpl(): Long
    abstract fun dtor(nativeImplPtr: Long)

    protected fun finalize() {
        dispose()
    }

    @Synchronized
    internal fun <T> withNativeImpl(recognizeFunc: (nativeImplPtr: Long) -> T): T {
        // Cancelling the timer first stops an earlier timer from freeing the object right after
        // this reuse.
        handler.removeCallbacks(disposeRunnable)
        if (nativeImplPtr == 0L) {
            nativeImplPtr = createNativeImpl()
            onNativeImplCreated(nativeImplPtr)
        }
        val result = recognizeFunc(nativeImplPtr)
        // Dispose the native implementation after the timeout unless it is used again
        handler.postDelayed(disposeRunnable, disposeTimeoutMs)
        return result
    }

    private val handler by lazy(MainHandlerProvider)

    private object MainHandlerProvider : () -> Handler {
        override fun invoke(): Handler = Handler(Looper.getMainLooper())
    }

    private val disposeRunnable by lazy {
        Runnable {
            dispose()
        }
    }

    companion object
}
