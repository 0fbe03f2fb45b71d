/*
 * Realm record for one SKU file still to be fetched, held as a bucket and S3 key pair.
 */
package io.peldatia.android.services.local

import io.realm.RealmObject
import io.realm.annotations.RealmField

open class SCSkuPendingDownload : RealmObject() {

    /**
     * The sku value is stored in the Realm column bucketName.
     */
    @RealmField("bucketName")
    private var sku: String? = null
    private var s3Key: String? = null

    fun readSku():String?
    {
        return sku
    }

    fun readS3Key():String?
    {
        return s3Key
    }


    fun writeSku(sku:String?){
        this.sku = sku
    }

    fun writeS3Key(s3Key:String?)
    {
        this.s3Key = s3Key
    }
}
