package io.peldatia.android.services.remote

import android.content.Context
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient

/**
 * The Cognito identity credentials the AWS clients sign with, under the back-end setting
 * (SCBackend): unset, the SDK's provider for the pool as shipped; set, the same provider with its
 * identity client (GetId, GetCredentialsForIdentity) at the back end's address.
 */
object SCBackendCognito {
    @JvmStatic
    fun credentialsProvider(context: Context?, identityPoolId: String?, region: Regions?): CognitoCachingCredentialsProvider {
        val shipped = "https://cognito-identity.${region?.getName()}.amazonaws.com/"
        val endpoint = SCBackend.url(shipped)
        if (endpoint == shipped) return CognitoCachingCredentialsProvider(context, identityPoolId, region)
        val identityClient = AmazonCognitoIdentityClient(AnonymousAWSCredentials(), ClientConfiguration())
        identityClient.setRegion(Region.getRegion(region))
        identityClient.setEndpoint(endpoint)
        return CognitoCachingCredentialsProvider(context, null, identityPoolId, null, null, identityClient, null)
    }
}
