/*
 * Fans out each published scan result to every current collector of a shared flow.
 */
package io.gallero.sdk.ui.view.barcode

import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class BarcodeScanningSession {

    /**
     * Without replay, a collector that subscribes later misses earlier results; the unbounded
     * buffer means tryEmit never fails for lack of room.
     */
    private val resultFlow =
        MutableSharedFlow<BarcodeScanningResult>(extraBufferCapacity = Int.MAX_VALUE)

    fun getResultFlow(): SharedFlow<BarcodeScanningResult> = resultFlow

    fun publish(barcodeScanningResult: BarcodeScanningResult) {
        resultFlow.tryEmit(barcodeScanningResult)
    }
}
