package io.gallero.sdk.util.log

import android.content.Context
import android.util.Log

/**
 * Logger that writes to logcat, tagged with the given tag; chosen by the initializer's setLogging(true).
 */
class DebugLog(context: Context) : Logger {
    private val exceptionTag = "GalleroSDK:" + context.packageName

    override fun logVerbose(tag: String?, message: String?) {
        Log.v(tag, message.orEmpty())
    }

    override fun logDebug(tag: String?, message: String?) {
        Log.d(tag, message.orEmpty())
    }

    override fun logInfo(tag: String?, message: String?) {
        Log.i(tag, message.orEmpty())
    }

    override fun flush() = Unit

    override fun logException(e: Throwable?) {
        Log.e(exceptionTag, e?.message.orEmpty(), e)
    }
}
