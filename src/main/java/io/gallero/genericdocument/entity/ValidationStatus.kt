package io.gallero.genericdocument.entity

/**
 * The outcome of the validation checks run on a field, if any were run.
 */
enum class ValidationStatus {
    /** No check applies to the field */
    None,

    /** Every check passed */
    Success,

    /** A check failed */
    Failure,

    /** The field was confirmed by the user */
    Confirmed,

    /** The field was not confirmed */
    Invalid
}
