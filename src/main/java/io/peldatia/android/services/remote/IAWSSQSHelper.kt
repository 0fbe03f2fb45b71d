package io.peldatia.android.services.remote

import com.amazonaws.services.sqs.model.SendMessageResult

/**
 * Callback interface for SQS Events
 */
interface IAWSSQSHelper {

    /**
     * Successfully sent Message
     */
    fun onMessageSent(sendMessageResult: SendMessageResult?)

    /**
     * On failure
     */
    fun onFailure(exception: Exception?)

}
