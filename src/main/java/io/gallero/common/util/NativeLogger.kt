package io.gallero.common.util

import io.gallero.sdk.util.log.Logger

/**
 * Holds the logger that the native libraries' log lines go to, when native logging is enabled.
 */
object NativeLogger {
    @JvmStatic
    var logger: Logger? = null
        private set

    @JvmStatic
    fun setNativeLogger(logger: Logger) {
        this.logger = logger
    }
}
