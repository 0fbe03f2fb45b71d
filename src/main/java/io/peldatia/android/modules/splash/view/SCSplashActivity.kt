/*
 * Splash activity. On creation it attaches itself to the presenter, runs upgrade cleanup when the
 * stored version code is older, and logs app start. The presenter later calls onLoginStatus: a
 * logged-in user goes to the Wi-Fi check or count-key selection screen, and anyone else goes to
 * login. While the activity is resumed, a network callback resends queued SQS messages and pending
 * logs whenever a network becomes available.
 */
package io.peldatia.android.modules.splash.view

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Bundle
import android.util.Log
import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.commons.view.SCWifiCheckActivity
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity
import io.peldatia.android.modules.login.view.SCLoginActivity
import io.peldatia.android.modules.splash.interactor.ISCSplashInteractor
import io.peldatia.android.modules.splash.presenter.ISCSplashPresenter
import io.peldatia.android.services.local.SCSQSDB
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.NetworkUtils
import io.peldatia.android.utils.SCAppConstants
import javax.inject.Inject

class SCSplashActivity : SCBaseActivity(), ISCSplashView {

    @Inject
    internal lateinit var presenter: ISCSplashPresenter<ISCSplashView, ISCSplashInteractor>

    private val mNetworkCallback = createNetworkCallback()

    companion object {
        // Compared with the stored version code at every launch; only a stored value below it
        // triggers cleanup.
        private const val OMNI_APP_VERSION_CODE = 278
    }

    override fun setScreenTag(tag: String) {
        //nothing to do here.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        presenter.attachView(this)
        presenter.initializeSession()
        // Example: with 277 stored, 278 > 277, so pending downloads are cleared; saving 278
        // afterwards makes later launches skip the cleanup.
        if (OMNI_APP_VERSION_CODE > presenter.getSavedVersionCode()) {
            presenter.handleVersionUpgrade()
        }
        presenter.saveVersionCode(OMNI_APP_VERSION_CODE)
        presenter.logEvent(SCAppConstants.LogEvent.APP_START, "PROD")
    }

    override fun onDestroy() {
        presenter.release()
        super.onDestroy()
    }

    override fun showBanner() {
        //nothing to do here.
    }

    override fun hideBanner() {
        //nothing to do here.
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reattaching the view also starts another waiting period in the presenter.
        presenter.attachView(this)
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here balances the registration in onResume, so the callback is live only
        // while the activity is resumed.
        NetworkUtils.getConnectivityManager(this).unregisterNetworkCallback(mNetworkCallback)
    }

    override fun onResume() {
        super.onResume()
        // A null argument takes the else branch, which logs a screen navigation tagged with this
        // activity's toString().
        onForegroundChanged(null)
        NetworkUtils.getConnectivityManager(this).registerNetworkCallback(NetworkUtils.defaultRequest, mNetworkCallback)
    }

    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        if (appEntersOnForeground == true)
            presenter.logEvent(SCAppConstants.LogEvent.ENTER_FOREGROUND, "PROD")
        else {
            presenter.logEvent(SCAppConstants.LogEvent.NAVIGATE_SCREEN, toString())
        }
    }

    override fun onLoginStatus(isUserLoggedIn: Boolean) {
        if (isUserLoggedIn)
            routeOnLaunch()
        else if (!isUserLoggedIn)
            openLogin()
    }

    private fun routeOnLaunch() {

        // Warn when the deep link was issued for another user than the logged-in one
        if (intent.data != null) {
            val uri: Uri? = intent?.data
            // Example: a link ending in &user=abc&poolId=9 yields deepLinkUser abc. If the
            // logged-in session id differs from that value, ignoring case, a toast warns the user,
            // and routing continues either way.
            if (uri != null && uri.toString().contains("https://deeplink.example/splash")) {
                var deepLinkUser: String = uri.toString()
                deepLinkUser = deepLinkUser.substringAfter("&user=").substringBefore("&poolId")
                if (deepLinkUser.isNotBlank() && !presenter.getLoggedInUser().equals(deepLinkUser, true)) {
                    CommonUtils.showServerErrorToast(this, getString(R.string.message_already_login))
                }
            }
        }

        // Wi-Fi connections go through the Wi-Fi check screen first; any other connection goes
        // straight to count-key selection.
        if (NetworkUtils.isWifiConnected(this))
            openWifiCheck()
        else openCountKeySelection()
    }

    fun openWifiCheck() {
        val intent = Intent(this@SCSplashActivity, SCWifiCheckActivity::class.java)
        startActivity(intent)
        finish()
    }

    fun openCountKeySelection() {
        val intent = Intent(this@SCSplashActivity, SCCountKeySelectionActivity::class.java)
        // NEW_TASK with CLEAR_TASK starts selection as the root of a fresh task, and
        // finishAffinity removes any activities left in this one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finishAffinity()
    }

    fun openLogin() {
        val intent = Intent(this@SCSplashActivity, SCLoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The launch intent's data, such as a deep link, is forwarded so the login screen receives
        // it.
        intent.data = getIntent().data
        startActivity(intent)
        finishAffinity()
    }

    override fun onViewHidden() {
    }

    private fun createNetworkCallback(): ConnectivityManager.NetworkCallback {
        return object : ConnectivityManager.NetworkCallback() {

            // network is available for use
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                Log.d("NETWORK", "YES")
                // Queued SQS messages are resent only when the pending list is non-null, but
                // pending logs are uploaded on every availability event.
                val sqsDBList: List<SCSQSDB>? = presenter.getPendingSqsList()
                if (sqsDBList != null) {
                    presenter.sendSqsList(sqsDBList, presenter.getSqsHelper())
                }
                //Check pending logs
                presenter.uploadPendingLogs(presenter.getSqsHelper())

            }

            // lost network connection
            override fun onLost(network: Network) {
                super.onLost(network)
                Log.d("NETWORK", "NO")
            }
        }
    }
}
