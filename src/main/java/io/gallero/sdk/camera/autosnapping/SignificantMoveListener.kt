package io.gallero.sdk.camera.autosnapping

/**
 * Told by [SignificantMoveCatcher] when the smoothed acceleration change passes [threshold].
 */
interface SignificantMoveListener {
    val threshold: Float

    fun onSignificantMove()
}
