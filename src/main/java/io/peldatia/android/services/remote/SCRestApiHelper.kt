/*
 * Implements ISCApiHelper by forwarding every call to a Retrofit proxy of the same interface,
 * which is built once per instance over an OkHttp client. Requests pass through application
 * interceptors in the order they were added: a logging interceptor set to log nothing, then either
 * the admin interceptor or the language-header interceptor, then the auth interceptor if a pool id
 * and client id are stored. Token, user id, store id and language are read from the preference
 * helper on each request. The base URL, pool id and client id are fixed when buildService runs.
 * Each constructor must assign mPref and mAWSLoginHelper before calling buildService.
 */
package io.peldatia.android.services.remote

import android.util.Log
import io.peldatia.android.modules.adduser.model.SCAddUserRequest
import io.peldatia.android.modules.adduser.model.SCAddUserResponse
import io.peldatia.android.modules.audit.model.SCAuditCountResponse
import io.peldatia.android.modules.base.model.SCAppUpdateResponse
import io.peldatia.android.modules.countkey.model.SCCountKeysResponse
import io.peldatia.android.modules.countkey.model.SCStoreListResponse
import io.peldatia.android.modules.login.model.SCMagicLinkAuthRequest
import io.peldatia.android.modules.login.model.SCMagicLinkAuthResponse
import io.peldatia.android.modules.login.model.SCMagicLinkRequest
import io.peldatia.android.modules.login.model.SCMagicLinkResponse
import io.peldatia.android.modules.modepasscode.model.SCModePasscodeResponse
import io.peldatia.android.modules.scanfixture.model.SCDuplicateFixtureResponse
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.scannerLicence.alert.LicenceAlertResponse
import io.peldatia.android.services.scannerLicence.license.LicenseResponse
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Rest API Helper
 */
class SCRestApiHelper : ISCApiHelper {
    /**
     * Retrofit proxy that every override delegates to; it is assigned only in buildService.
     */
    private lateinit var mService: ISCApiHelper
    /**
     * Default for the injected constructors; the first constructor replaces it before buildService
     * reads it.
     */
    private var apiBaseUrl = "https://api.peldatia.com/mobile/client/v6/"
    private val authHeaderName = "Authorization"
    private val userIdHeaderName = "x-user-id"
    private val countKeyHeaderName = "x-count-key"
    private val storeIdHeaderName = "x-store-id"
    private val languageHeaderName = "x-language"
    private lateinit var mPref: ISCPreferenceHelper
    private lateinit var mAWSLoginHelper: AWSLoginHelper
    /**
     * Set only by the third constructor; when non-null it takes priority over the stored count key
     * in the x-count-key header.
     */
    private var countKey: String? = null

    private fun createAuthInterceptor(userPoolId: String, clientId: String): Interceptor {
        return Interceptor { chain ->
            mAWSLoginHelper.fetchTokenSync(userPoolId, clientId)
            val idToken = mPref.getIdToken()
            if(idToken != null){
                // The token itself is a credential and is not written to the log
                Log.d("IdToken: authIn:: ", "token present")
            }
            // A missing token or store id still sends the header, with an empty value.
            val authToken = idToken ?: ""
            val storeId = mPref.getStoreId() ?: ""
            val newRequest: Request = chain.request().newBuilder()
                .addHeader(authHeaderName, authToken)
                .addHeader(userIdHeaderName,mPref.getUserId().toString())
                .addHeader(countKeyHeaderName,countKey ?: mPref.getCountKey())
                .addHeader(storeIdHeaderName, storeId)
                .build()

            chain.proceed(newRequest)
        }
    }

    private fun createLoggingInterceptor(): Interceptor {
        val logging = HttpLoggingInterceptor()
        // Level NONE makes this interceptor pass requests through without logging anything.
        logging.level = HttpLoggingInterceptor.Level.NONE
        return logging
    }

    private fun createHeaderInterceptor(): Interceptor {
        return Interceptor { chain ->
            val authToken = mPref.getIdToken()
            if(authToken != null){
                Log.d("IdToken: headerIn:: ", "token present")
            }
            val newRequest: Request = chain.request().newBuilder()
                .addHeader(languageHeaderName, mPref.getLanguageCode())
                .build()

            chain.proceed(newRequest)
        }
    }

    private fun createAdminInterceptor(): Interceptor {
        return Interceptor { chain ->
            val authToken = mPref.getIdToken()
            if(authToken != null){
                Log.d("IdToken: headerAdmin:: ", "token present")
            }
            val newRequest: Request = chain.request().newBuilder()
                .addHeader(authHeaderName, mPref.getIdToken()!!)
                .addHeader(userIdHeaderName,mPref.getUserId().toString())
                .addHeader(languageHeaderName, mPref.getLanguageCode())
                .build()

            chain.proceed(newRequest)
        }
    }

    private fun buildService() {
        val userPoolId = mPref.getPoolId()
        val clientId = mPref.getClientId()

        val okHttpClient = OkHttpClient.Builder()
        okHttpClient.addInterceptor(createLoggingInterceptor())

        // A case-insensitive prefix check on the raw base URL picks exactly one of the two header
        // interceptors.
        if (apiBaseUrl.startsWith("https://api.peldatia.com/admin/v1/", ignoreCase = true)) {
            okHttpClient.addInterceptor(createAdminInterceptor())
        } else {
            okHttpClient.addInterceptor(createHeaderInterceptor())
        }

        // Without both values, no auth interceptor is installed, so requests carry no
        // Authorization header unless the admin branch added one.
        if (!userPoolId.isNullOrBlank() && !clientId.isNullOrBlank()) {
            okHttpClient.addInterceptor(createAuthInterceptor(userPoolId,clientId))
        }

        val retrofit = Retrofit.Builder()
            .baseUrl(SCBackend.url(apiBaseUrl))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient.build())
            .build()
            .create(ISCApiHelper::class.java)

        mService = retrofit
    }

    /**
     * Lets a caller target another base URL, such as the admin prefix, which changes the
     * interceptor that buildService chooses.
     */
    constructor(apiBaseUrl: String,pref: ISCPreferenceHelper, awsLoginHelper: AWSLoginHelper) {
        this.apiBaseUrl = apiBaseUrl
        mPref = pref
        mAWSLoginHelper = awsLoginHelper
        buildService()
    }

    /**
     * Constructor used by dependency injection; it keeps the default base URL and leaves countKey
     * null.
     */
    @Inject
    constructor(pref: ISCPreferenceHelper, awsLoginHelper: AWSLoginHelper){
        mPref = pref
        mAWSLoginHelper = awsLoginHelper
        buildService()
    }

    /**
     * Fixes the count key for this instance; the auth interceptor reads it on each request in
     * place of the stored key.
     */
    constructor(pref: ISCPreferenceHelper, awsLoginHelper: AWSLoginHelper,countKey: String) {
        mPref = pref
        mAWSLoginHelper = awsLoginHelper
        this.countKey = countKey
        buildService()
    }

    override fun checkAppUpdate(platform: String): Observable<SCAppUpdateResponse> {
        return mService.checkAppUpdate(platform)
    }

    override fun fetchLicense(passCode: String, platform: String):  Observable<LicenseResponse>{
        return mService.fetchLicense(passCode,platform)
    }

    override fun verifyMagicLink(request: SCMagicLinkAuthRequest): Observable<SCMagicLinkAuthResponse> {
        return mService.verifyMagicLink(request)
    }

    override fun requestMagicLink(request: SCMagicLinkRequest): Observable<SCMagicLinkResponse> {
        return mService.requestMagicLink(request)
    }

    override fun validateScan(
        barcodeValue: String,
        typeOfScan: String,
        countKey: String,
        userMode: String,
        userId: String
    ): Observable<SCDuplicateFixtureResponse> {
        // countKey here is a call argument, separate from the x-count-key header that the auth
        // interceptor may add.
        return mService.validateScan(barcodeValue, typeOfScan, countKey, userMode, userId)
    }

    override fun getCountKeys(): Observable<SCCountKeysResponse> {
        return mService.getCountKeys()
    }

    override fun compareAuditCount(
        fixtureId: String,
        countKey: String
    ): Observable<SCAuditCountResponse> {
        return mService.compareAuditCount(fixtureId, countKey)
    }

    override fun uploadBulkUsers(
        countKey: String,
        request: SCAddUserRequest
    ): Observable<SCAddUserResponse> {
        return mService.uploadBulkUsers(countKey, request)
    }

    override fun getStoreList(): Observable<SCStoreListResponse> {
        return mService.getStoreList()
    }

    override fun fetchLicenceAlert(
        passCode: String,
        data: String
    ): Observable<LicenceAlertResponse> {
        return mService.fetchLicenceAlert(passCode, data)
    }

    override fun verifyModePasscode(
        countKey: String,
        modePasscode: String
    ): Observable<SCModePasscodeResponse> {
        return mService.verifyModePasscode(countKey, modePasscode)
    }

}
