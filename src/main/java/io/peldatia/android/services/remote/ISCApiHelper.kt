package io.peldatia.android.services.remote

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
import io.peldatia.android.services.scannerLicence.alert.LicenceAlertResponse
import io.peldatia.android.services.scannerLicence.license.LicenseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit definitions of the backend end points
 */
interface ISCApiHelper {

    /**
     * Function Used to check for app update
     *
     *
     * - @Query("platform") platform: String Platform name
     * - @returns App update resource response object
     */
    @GET("force-update")
    fun checkAppUpdate(@Query("platform") platform: String): Observable<SCAppUpdateResponse>

    /**
     * Function Used for requesting magic link
     *
     *
     * - @Body request: Request object for magic request
     * - @returns response object after calling server
     */
    @POST("user/magiclink")
    fun requestMagicLink(@Body request: SCMagicLinkRequest): Observable<SCMagicLinkResponse>

    /**
     * Function Used for verification of magic link
     *
     *
     * - @Body request: Request object for magic link verification
     * - @returns response object after calling server
     */
    @POST("user/verifymagiclink?")
    fun verifyMagicLink(@Body request: SCMagicLinkAuthRequest): Observable<SCMagicLinkAuthResponse>

    /**
     * This function returns all the count keys associated with the user
     */
    @GET("getCountKey")
    fun getCountKeys(): Observable<SCCountKeysResponse>

    /**
     * Get store list
     *
     */
    @GET("storesGetByCount")
    fun getStoreList(): Observable<SCStoreListResponse>

    /**
     * Function Used to validate scan
     *
     *
     * - @Query("data") barcodeValue: String barcode scanned
     * - @Query("typeofscan") typeOfScan: String type of scan
     * - @Query("countkey") countKey: String countkey
     * - @Query("user_mode") userMode: String user mode
     * - @Query("username") userId: String user id
     */
    @GET("items/validateScan?")
    fun validateScan(@Query("data") barcodeValue: String, @Query("typeofscan") typeOfScan: String,
                     @Query("countkey") countKey: String,
                     @Query("user_mode") userMode: String,
                     @Query("username") userId: String): Observable<SCDuplicateFixtureResponse>

    /**
     * Function Used to compare audit count
     *
     *
     * - @Query("fixtureid") fixtureId: String item fixture id
     * - @Query("countKey") countKey: String count key
     */
    @GET("item/compare?")
    fun compareAuditCount(@Query("fixtureid") fixtureId: String,
                          @Query("countKey") countKey: String): Observable<SCAuditCountResponse>

    /**
     * Function Used to bulk upload users
     *
     *
     * - @Query("countkey") countKey: String count key
     * - @Body request: SCAddUserRequest add user request
     */
    @POST("user/bulk_upload?")
    fun uploadBulkUsers(@Query("countkey") countKey: String,
                        @Body request: SCAddUserRequest): Observable<SCAddUserResponse>

    /**
     * Function Used retrieve the scanner licence details
     *
     *
     * - @Query("passcode") passCode: String security code
     * - @Query("platform") platform: String Platform name
     */
    @GET("license")
    fun fetchLicense(@Query("passcode") passCode: String,
                     @Query("platform") platform: String): Observable<LicenseResponse>

    /**
     * Function Used to fetch scanner licence alert details
     *
     * - @Query("passcode") passCode: String security code
     * - @Query("data") data: String data
     *
     */

    @GET("scanner-alert")
    fun fetchLicenceAlert(
            @Query("passcode") passCode: String,
            @Query("data") data: String): Observable<LicenceAlertResponse>

    /**
     * Function to verify mode passcode
     * - @Query("countkey") countKey: String Countkey
     * - @Query("modePasscode") modePasscode: String mode passcode
     *
     */

    @GET("verify-passcode")
    fun verifyModePasscode(@Query("countkey") countKey: String,
                           @Query("modePasscode") modePasscode: String): Observable<SCModePasscodeResponse>

}
