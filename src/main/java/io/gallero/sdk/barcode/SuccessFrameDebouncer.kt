/*
 * Holds back repeated successes: start sets a wall-clock deadline interval milliseconds ahead, and
 * reset clears it.
 */
package io.gallero.sdk.barcode

class SuccessFrameDebouncer(private var interval: Long = 0L) {

    private var deadline: Long = 0

    fun start() {
        deadline = System.currentTimeMillis() + interval
    }

    fun reset() {
        deadline = 0
    }

    fun setInterval(interval: Long) {
        this.interval = interval
    }

    fun isDebouncing() = System.currentTimeMillis() < deadline
}
