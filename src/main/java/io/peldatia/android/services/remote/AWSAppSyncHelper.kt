/*
 * Builds one AppSync client when the singleton is constructed, authenticated through a Cognito
 * user pool and set up from both an in-memory JSON configuration and the injected AWSConfig
 * values. buildConfigJson assembles the JSON tree, and initClient wraps it in an AWSConfiguration
 * and hands it to the client builder along with a region, server URL, user pool auth provider, S3
 * object manager and a persistent mutation callback. The user pool itself takes its pool and
 * client ids from preferences, not from AWSConfig. Any exception while building is logged and
 * leaves appSyncClient null.
 */
package io.peldatia.android.services.remote

import android.content.Context
import android.util.Log
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.PersistentMutationsCallback
import com.amazonaws.mobileconnectors.appsync.PersistentMutationsError
import com.amazonaws.mobileconnectors.appsync.PersistentMutationsResponse
import com.amazonaws.mobileconnectors.appsync.S3ObjectManagerImplementation
import com.amazonaws.mobileconnectors.appsync.sigv4.BasicCognitoUserPoolsAuthProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import io.peldatia.android.services.preferences.SCPreferenceHelper
import io.sentry.android.core.SentryLogcatAdapter
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class AWSAppSyncHelper @Inject constructor(
    private val context: Context,
    private val awsConfig: AWSConfig,
    private val prefHelper: SCPreferenceHelper?
) {
    private val tag = AWSAppSyncHelper::class.java.simpleName

    @Volatile
    var appSyncClient: AWSAppSyncClient? = null
        private set

    init {
        this.initClient()
    }

    /**
     * Produces {"CognitoUserPool":{"Default":{PoolId, AppClientId, Region}},
     * "AppSync":{"Default":{ApiUrl, Region, AuthMode}}}, with the region fixed to us-east-1 in
     * both sections whatever appSyncConfig.region says. When appSyncConfig is null, org.json's put
     * with a null value drops the key, so those entries are simply absent.
     */
    private fun buildConfigJson(): JSONObject {
        val root = JSONObject()

        val userPoolJson = JSONObject().apply {
            put("PoolId", awsConfig.appSyncConfig?.poolId)
            put("AppClientId", awsConfig.appSyncConfig?.clientId)
            put("Region", "us-east-1")
        }
        root.put("CognitoUserPool", JSONObject().apply {
            put("Default", userPoolJson)
        })

        val appSyncJson = JSONObject().apply {
            put("ApiUrl", awsConfig.appSyncConfig?.apiUrl)
            put("Region", "us-east-1")
            put("AuthMode", "AMAZON_COGNITO_USER_POOLS")
        }
        root.put("AppSync", JSONObject().apply {
            put("Default", appSyncJson)
        })

        return root
    }

    private fun initClient() {
        val jsonConfig = buildConfigJson()
        // This local shadows the injected awsConfig property, which is why the builder below
        // reaches the injected object through this.awsConfig.
        val awsConfig = AWSConfiguration(jsonConfig)
        try {
            // Keeps an existing client from being replaced if initClient runs again.
            if (appSyncClient == null) {
                // prefHelper may be null, in which case both ids passed here are null; the pool
                // region is always us-east-1.
                val cognitoUserPool = CognitoUserPool(
                    context.applicationContext,
                    prefHelper?.getPoolId(),
                    prefHelper?.getClientId(),
                    null,
                    Regions.fromName("us-east-1")
                )
                val authProvider = BasicCognitoUserPoolsAuthProvider(cognitoUserPool)
                appSyncClient = AWSAppSyncClient.builder()
                    .context(context.applicationContext)
                    .region(Regions.fromName(this.awsConfig.appSyncConfig?.region))
                    .serverUrl(this.awsConfig.appSyncConfig?.apiUrl?.let { SCBackend.url(it) })
                    .awsConfiguration(awsConfig)
                    .cognitoUserPoolsAuthProvider(authProvider)
                    .s3ObjectManager(S3ObjectManagerImplementation(AmazonS3Client(AWSMobileClient.getInstance())))
                    .persistentMutationsCallback(object : PersistentMutationsCallback {
                        // A completed persisted mutation is only logged at debug level with its
                        // class name.
                        override fun onResponse(response: PersistentMutationsResponse) {
                            Log.d("NOTERROR_AWS", response.getMutationClassName())
                        }

                        // A failed persisted mutation logs its class name and then its exception
                        // through the Sentry logcat adapter.
                        override fun onFailure(error: PersistentMutationsError) {
                            SentryLogcatAdapter.d("TAG_AWS", error.getMutationClassName())
                            SentryLogcatAdapter.e("TAG_AWS", "Error", error.getException())
                        }
                    })
                    .build()
            }
        } catch (e: Exception) {
            // The failure is reported as an error together with the exception.
            SentryLogcatAdapter.e(tag, "Failed to build AppSync client", e)
        }
    }
}
