/*
 * Logging contract: tagged messages at three levels, exception logging, and an explicit flush.
 */
package io.gallero.sdk.util.log

interface Logger {

    enum class Level(private val label: String) {
        Verbose("V"),
        Debug("D"),
        Information("I"),
        Warning("W"),
        Error("E");

        /**
         * Prints each level as its one-letter label, for example Warning as W.
         */
        override fun toString() = label
    }

    fun logVerbose(tag: String?, message: String?)

    fun logDebug(tag: String?, message: String?)

    fun logInfo(tag: String?, message: String?)

    fun flush()

    fun logException(e: Throwable?)

}
