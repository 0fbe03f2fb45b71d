/*
 * Logger that discards every message and exception and whose flush does nothing; LoggerProvider
 * uses it by default.
 */
package io.gallero.sdk.util.log

class StubLogger: Logger{
    override fun logVerbose(tag: String?, message: String?) = Unit

    override fun logDebug(tag: String?, message: String?) = Unit

    override fun logInfo(tag: String?, message: String?) = Unit

    override fun flush() = Unit

    override fun logException(e: Throwable?) = Unit

}
