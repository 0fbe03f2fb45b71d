/*
 * Declares the local storage contract that other code uses for space figures, cached audit counts,
 * the SKU table, pending S3 downloads and queued SQS messages. Stored rows come back as this
 * package's Realm types, SCAuditCountDB, SCSkusDB, SCSkuPendingDownload and SCSQSDB.
 * SCTransactionReceiver creates SCStorage, reads getQueuedMessages, and passes that same storage
 * on to the transaction service.
 */
package io.peldatia.android.services.local

import com.amazonaws.services.s3.model.S3ObjectSummary
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.remote.ISCStorageResponse
import java.io.File

/**
 * Interface for the basic SCStorage contract
 *
 */
interface ISCStorage  {

    /**
     * @return Used Space
     */
    fun getUsedSpace():Double

    fun getFreeSpace():Double

    fun clearCache()

    /**
     * The callback is nullable, so a caller may start an upload without passing a response
     * handler.
     */
    fun uploadFiles(fileList: List<File>, callback: ISCStorageResponse?)

    fun clearAuditCounts()

    /**
     * Nullable lists here and below mean callers must handle null separately from an empty list.
     */
    fun getAuditCounts():List<SCAuditCountDB>?

    fun getPendingCount():Int

    fun clearSkus()

    /**
     * @return pending downloads that needs to be downloaded over again
     */
    fun getPendingDownloads():List<SCSkuPendingDownload>?

    fun findSku(barcodeData: String,
                barcodeType: SCBarcodeType,
                isPartialValidationEnabled: Boolean,
                isItemTreatedAsNumber: Boolean,
                shouldLookUpOnSkuColumn: Boolean,
                companyName: String,
                isUpceConversionEnabled: Boolean,
                isNumericSkuDataEnabled: Boolean): SCSkusDB?

    fun saveSkuList(skuList: List<S3ObjectSummary>?):Boolean

    fun saveAudit(auditList: List<SCScanItemsEntity>,
                  callback: SCStorage.ISCAuditCountComplete?)

    fun deleteAllSkus()

    fun deleteFile(file: File)


    /**
     * Pending downloads are keyed by the bucket and key pair. isSkuFileStored checks that pair
     * among the files already stored.
     */
    fun markDownloadPending(bucketName: String, s3Key: String)

    fun isSkuFileStored(bucketName: String, s3Key: String):Boolean

    fun saveResponse(responseInJsonStr: String, deleteBeforeUpdate: Boolean)

    fun clearPendingDownloads()

    fun recordSqsProgress(bucketName: String, s3Key: String, records: Int)

    /**
     * SCTransactionReceiver checks this for null and then for at least one entry before it builds
     * any SQS client.
     */
    fun getQueuedMessages(): List<SCSQSDB>?

    fun clearQueue()

    fun setS3Location(bucketName: String?, s3Key: String?)

    /**
     * Returns a single yes or no for the stored audit counts, with no details of which rows
     * differ.
     */
    fun auditCountsMatch(): Boolean


}
