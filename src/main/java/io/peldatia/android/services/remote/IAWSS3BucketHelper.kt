package io.peldatia.android.services.remote

import com.amazonaws.services.s3.model.S3ObjectSummary
import java.io.File

/**
 * Callback Handler for S3 BUCKET Operations
 */
interface IAWSS3BucketHelper {

    /**
     * Requested to upload
     */
    fun onUploadRequested(bucketName: String, srcFilePath: String)

    /**
     * Download finished
     */
    fun onDownloadFinished(srcFilePath: String, destFile: File)

    /**
     * Callback on successful Bucket event
     */
    fun onOperationComplete()

    /**
     * Returned objects of bucket
     */
    fun onObjectsListed(s3List: List<S3ObjectSummary>?)

    /**
     * On failure
     */
    fun onFailure(exception: Exception?)

}
