/*
 * Holds a process-wide, replaceable logger that defaults to a no-op stub.
 */
package io.gallero.sdk.util.log

object LoggerProvider {
    @JvmStatic
    var logger: Logger = StubLogger()
}
