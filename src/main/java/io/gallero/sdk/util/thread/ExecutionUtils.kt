package io.gallero.sdk.util.thread

import android.os.Looper

object ExecutionUtils {
    /**
     * Throws IllegalStateException off the main thread.
     */
    @JvmStatic
    fun checkMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread" }
    }
}
