/*
 * Realm record for one queued SQS message, holding its receipt handle, body and id as nullable
 * strings; getQueuedMessages returns these.
 */
package io.peldatia.android.services.local

import io.realm.RealmObject

open class SCSQSDB : RealmObject()
{
    /**
     * Fields are private, with read and write methods instead of properties, and all start null.
     */
    private var receiptHandle:String? = null

    fun readReceiptHandle():String?
    {
        return   receiptHandle
    }

    fun readMessageBody():String?
    {
        return   messageBody
    }

    fun readMessageId():String?
    {
        return   messageId
    }

    fun writeReceiptHandle(receiptHandle:String?)
    {
        this.receiptHandle = receiptHandle
    }

    fun writeMessageBody(messageBody:String?)
    {
        this.messageBody = messageBody
    }

    fun writeMessageId(messageId:String?){
        this.messageId = messageId
    }


    private var messageId:String? = null
    private var messageBody:String? = null
}
