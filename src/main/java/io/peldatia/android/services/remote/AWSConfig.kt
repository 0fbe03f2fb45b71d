/*
 * Groups the per-service AWS settings handed to the remote helpers by injection. Kinesis and S3
 * carry an identity pool and region, SQS adds a queue URL, and AppSync carries user pool ids, a
 * region and the API URL. The groups and most of their values are nullable, so readers reach them
 * through safe calls.
 */
package io.peldatia.android.services.remote

import io.peldatia.android.services.preferences.SCPreferenceHelper
import javax.inject.Inject

class AWSConfig @Inject constructor(
    val kinesisConfig: KinesisConfig?,
    val appSyncConfig: AppSyncConfig?,
    val s3BucketConfig: S3BucketConfig?,
    val sqsConfig: SQSConfig?
) {
    class KinesisConfig @Inject constructor(
        val identityPoolId: String?,
        val region: String?
    )

    class S3BucketConfig @Inject constructor(
        val identityPoolId: String?,
        val region: String?
    )

    /**
     * apiUrl is the only non-null value in any group; AWSAppSyncHelper reads poolId, clientId,
     * region and apiUrl.
     */
    class AppSyncConfig @Inject constructor(
        val poolId: String?,
        val clientId: String?,
        val region: String?,
        val apiUrl: String,
        private val identityPoolId: String?,
        private val prefHelper: SCPreferenceHelper?
    )

    class SQSConfig @Inject constructor(
        val queueUrl: String?,
        val identityPoolId: String?,
        val region: String?
    )
}
