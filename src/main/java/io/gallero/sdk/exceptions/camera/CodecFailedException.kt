/*
 * Defines a checked codec exception whose failureType stays UNKNOWN unless the two-argument
 * constructor sets it.
 */
package io.gallero.sdk.exceptions.camera

/**
 * Thrown when encoding or decoding fails.
 */
class CodecFailedException : Exception {
    enum class FailureType {
        ENCODE_FAILED, DECODE_FAILED, UNKNOWN
    }

    var failureType = FailureType.UNKNOWN

    constructor(message: String?) : super(message)
    constructor(message: String?, failureType: FailureType) : super(message) {
        this.failureType = failureType
    }
}
