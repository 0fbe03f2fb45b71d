/*
 * Bundles small immutable data classes that each carry one value between components. @Keep stops
 * code shrinking from removing or renaming them.
 */
package io.peldatia.android.services.remote

import androidx.annotation.Keep

/**
 * Events Class Carrying Data across components
 */
@Keep
class Events {

    @Keep
    data class EventSkuSyncToggle(val enabled: Boolean)

    @Keep
    data class EventInventoryStatus(val status: String)

    @Keep
    data class EvenSQSSuccessUpload(val success: Boolean)

    @Keep
    data class EventReceivedSkusPrompt(val message: String)
}
