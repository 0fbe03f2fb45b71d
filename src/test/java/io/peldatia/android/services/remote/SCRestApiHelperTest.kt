/*
 * Exercises SCRestApiHelper and AWSLoginHelper against a local back end started for each test. The
 * tests cover magic-link sign-in and its refusals, the count keys and stores of the signed-in
 * user, and mode passcodes. They also cover fixture scan checks fed by received transactions,
 * licence, alert and update calls, and bulk user upload. The REST helper is built per call from
 * the preferences and the login helper, sometimes with a count key or a different base address.
 * Refusals come back as HttpException and are checked by status code.
 */
package io.peldatia.android.services.remote

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.google.gson.JsonParser
import io.peldatia.android.modules.adduser.model.SCAddUserRequest
import io.peldatia.android.modules.login.model.SCMagicLinkAuthRequest
import io.peldatia.android.modules.login.model.SCMagicLinkRequest
import io.peldatia.android.services.preferences.SCPreferenceHelper
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.server.Backend
import io.reactivex.Observable
import io.reactivex.observers.TestObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/** Each REST call and the sign-in, through SCRestApiHelper and AWSLoginHelper, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class SCRestApiHelperTest {
    private lateinit var backend: Backend
    private lateinit var prefs: SCPreferenceHelper
    private lateinit var login: AWSLoginHelper

    @Before
    fun start() {
        backend = Backend.start(0, File("stubs/server/data"))
        System.setProperty("peldatia.backend", backend.url())
        val context = ApplicationProvider.getApplicationContext<Context>()
        prefs = SCPreferenceHelper(context, SCAppConstants.prefName, SCAppConstants.walkthroughPrefName,
            SCAppConstants.configPrefName, SCAppConstants.authPrefName, SCAppConstants.logPrefName)
        // Preferences and the login helper are rebuilt for each test on the application context.
        login = AWSLoginHelper(context, prefs)
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("peldatia.backend")
    }

    @Test
    fun magicLinkSignInStoresTheIssuedIdToken() {
        val session = signIn("auditor@store.example")
        // The token is cleared so the assertion shows that fetchTokenSync stored it again.
        prefs.setIdToken(null)
        // fetchTokenSync runs on a separate thread started here.
        Thread { login.fetchTokenSync(prefs.getPoolId()!!, prefs.getClientId()!!) }.apply { start(); whileRunning() }
        assertEquals(session.idToken.jwtToken, prefs.getIdToken())
        // The back end maps the stored id token back to the user it was issued to.
        assertEquals("auditor@store.example", backend.userOf(prefs.getIdToken(), "id")["email"].asString)
    }

    @Test
    fun signInRefusals() {
        val api = SCRestApiHelper(prefs, login)
        // An address the back end does not know gets 404 when it asks for a link.
        assertEquals(404, refusal(api.requestMagicLink(SCMagicLinkRequest("nobody@store.example"))).code())
        value(api.requestMagicLink(SCMagicLinkRequest("counter@store.example")))
        // The magic link the back end issued supplies the pool and client ids that the checks
        // below reuse.
        val link = Uri.parse(backend.magicLink("counter@store.example"))
        val wrongCode = SCMagicLinkAuthRequest("not-the-code", "counter@store.example",
            link.getQueryParameter("poolId")!!, link.getQueryParameter("clientId")!!)
        val refused = refusal(api.verifyMagicLink(wrongCode))
        assertEquals(401, refused.code())
        assertEquals("This sign-in link is not valid or has expired", CommonUtils.parseErrorMessage(refused.response()?.errorBody()))
        val (poolId, clientId) = link.getQueryParameter("poolId")!! to link.getQueryParameter("clientId")!!
        // A code that was never issued and an unknown user make the login helper report different
        // codes, 3 and 2.
        assertEquals(3, cognito { login.signIn("counter@store.example", "never-issued", poolId, clientId, it) })
        assertEquals(2, cognito { login.signIn("nobody@store.example", "x", poolId, clientId, it) })
    }

    @Test
    fun countKeysAndStoresOfTheSignedInUser() {
        // Before any sign-in, the count-key call is refused with 401.
        assertEquals(401, refusal(SCRestApiHelper(prefs, login).getCountKeys()).code())
        signIn("counter@store.example")
        val keys = value(SCRestApiHelper(prefs, login).getCountKeys()).data
        assertEquals(listOf("SPRING-2024"), keys.map { it.countkey })
        assertEquals(101, keys[0].uid)
        // A helper built with a count key lists that count's stores; a count the user has no part
        // in gets 403.
        val stores = value(SCRestApiHelper(prefs, login, "SPRING-2024").getStoreList()).data
        assertEquals(listOf(11, 12), stores.map { it.sid })
        assertEquals(403, refusal(SCRestApiHelper(prefs, login, "FALL-2024").getStoreList()).code())
    }

    @Test
    fun modePasscodeIsCompared() {
        signIn("manager@store.example")
        val api = SCRestApiHelper(prefs, login)
        assertEquals(true, value(api.verifyModePasscode("SPRING-2024", "4321")).data?.passcodeIsValid)
        // A wrong passcode is not an HTTP error: it comes back as an answer with valid set to
        // false and a message.
        val wrong = value(api.verifyModePasscode("SPRING-2024", "0000"))
        assertEquals(false, wrong.data?.passcodeIsValid)
        assertEquals("Wrong passcode", wrong.message)
    }

    @Test
    fun fixtureScansAreCheckedAndCountedFromReceivedTransactions() {
        signIn("auditor@store.example")
        val api = SCRestApiHelper(prefs, login)
        fun check(fixture: String) = value(api.validateScan(fixture, "fixture", "SPRING-2024", "AUDIT", "0")).data
        val counted = check("F-100")
        // F-100 already holds a count of 7 and is marked used, not unused, with its audit still
        // open.
        assertEquals(7.0, counted.NUMB, 0.0)
        assertTrue(counted.isUsed && !counted.isUnUsed && !counted.auditComplete)
        assertTrue(check("F-200").isUnUsed)
        // A received transaction with a quantity of 2 for F-200 brings its count to 2.
        backend.receive(JsonParser.parseString("""{"data": {"transactiontype": "Add Item", "countkey": "SPRING-2024",
            "fixtureid": "F-200", "barcode": "012345678905", "multiquantitycount": 2.0}}""").asJsonObject)
        assertEquals(2.0, check("F-200").NUMB, 0.0)
        // the tea towel of the abandoned area is not counted
        val counts = value(api.compareAuditCount("F-100", "SPRING-2024")).data!!
        // Counts for the fixture are totalled per barcode.
        assertEquals(mapOf("012345678905" to 1.0, "036000291452" to 6.0), counts.associate { it.barcode to it.count })
        // An unknown count key makes the scan check fail with 400.
        assertEquals(400, refusal(api.validateScan("F-100", "fixture", "NO-SUCH-KEY", "AUDIT", "0")).code())
    }

    @Test
    fun scannerLicenceAlertAndAppUpdate() {
        val api = SCRestApiHelper(prefs, login)
        assertEquals("GalleRo:not-a-licence-key", value(api.fetchLicense("YOUR_LICENSE_APP_ID", "android")).data.license_key)
        // A licence request for another app id is refused with 403.
        assertEquals(403, refusal(api.fetchLicense("another-app", "android")).code())
        assertTrue(value(api.fetchLicenceAlert("YOUR_LICENSE_APP_ID", "GalleRo licence status: StatusFailure")).data.isNotBlank())
        assertEquals("24.6.1.278", value(api.checkAppUpdate("android")).data.latestVersion)
    }

    @Test
    fun bulkUploadAddsUsersWhoCanThenSignIn() {
        signIn("manager@store.example")
        // This helper is built with an explicit base address for the admin calls.
        val admin = SCRestApiHelper("https://api.stockcount.example/admin/v1/", prefs, login)
        fun user(email: String) = SCAddUserRequest.User("", email, "1", "Nova New", "", "12", "manager@store.example", "Player")
        val invalid = value(admin.uploadBulkUsers("FALL-2024", SCAddUserRequest(listOf(user("nova@store.example"), user("auditor@store.example"))))).data.invalidUser
        // Of the two users, only the one whose address already exists comes back invalid, together
        // with its reason.
        assertEquals(listOf("A user with e-mail auditor@store.example already exists"), invalid.map { it.error })
        value(SCRestApiHelper(prefs, login).requestMagicLink(SCMagicLinkRequest("nova@store.example")))
        // The newly added user can then be sent a magic link.
        assertFalse(backend.magicLink("nova@store.example").isNullOrEmpty())
    }

    /**
     * Delegates to the shared signIn with this test's back end, preferences and login helper.
     */
    private fun signIn(email: String): CognitoUserSession = signIn(backend, prefs, login, email)
}
