/*
 * Creates a Kinesis recorder once, when the singleton is constructed, from the Kinesis identity
 * pool and region in AWSConfig. Credentials come from a Cognito caching provider for that identity
 * pool and region, and the recorder keeps its records under a dir_sc folder in the app's files
 * directory. The region and pool id are kept in fields so the provider and recorder are built from
 * the same values.
 */
package io.peldatia.android.services.remote

import android.content.Context
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder
import com.amazonaws.regions.Regions
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AWSKinesisHelper @Inject constructor(
    private val context: Context,
    private val awsConfig: AWSConfig
) {
    private val tag = AWSKinesisHelper::class.java.simpleName
    private var region: Regions? = null
    private var identityPoolId: String? = null
    private var recorder: KinesisRecorder? = null

    init {
        this.initRecorder()
    }

    private fun initRecorder() {
        this.identityPoolId = awsConfig.kinesisConfig?.identityPoolId
        // fromName throws for a name that matches no region, including when kinesisConfig is null;
        // with no catch here, that exception escapes construction.
        this.region = Regions.fromName(awsConfig.kinesisConfig?.region)

        // Records the KinesisRecorder saves are stored in this app-private directory.
        val dir = File(context.applicationContext.filesDir, "dir_sc")
        val credentialsProvider = CognitoCachingCredentialsProvider(
            context.applicationContext,
            identityPoolId,
            region
        )
        recorder = KinesisRecorder(
            dir,
            region,
            credentialsProvider
        )
    }
}
