/*
 * Hosts the dashboard screen: a toolbar with a side drawer menu, one content container that shows
 * one main fragment at a time, and menu entries for audit, modify, unit count, not-on-file and
 * multi-quantity modes, which may ask for a passcode first. onCreate registers a scanner result
 * receiver, broadcasts a scanner enumeration request, inflates the layout, wires the toolbar and
 * presenter, and restores the navigation state from the presenter. It then shows either the
 * passcode screen or the badges fragment, depending on the "COMMAND" extra. A menu click sets
 * navigationState, updates presenter flags, and then either shows SCModePasscodeFragment or calls
 * navigateToPasscode directly. Registrations come in lifecycle pairs: the network callback in
 * onResume/onPause, EventBus in onStart/onStop, and the scanner receiver in onCreate/onDestroy.
 */
package io.peldatia.android.modules.dashboard.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide

import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import io.peldatia.android.R
import io.peldatia.android.modules.adduser.view.SCAddUserFragment
import io.peldatia.android.modules.badges.view.SCBadgesFragment
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.dashboard.interactor.ISCDashboardInteractor
import io.peldatia.android.modules.dashboard.presenter.SCDashboardPresenter
import io.peldatia.android.modules.login.view.SCLoginActivity
import io.peldatia.android.modules.modepasscode.view.SCModePasscodeFragment
import io.peldatia.android.modules.profile.view.SCProfileFragment
import io.peldatia.android.modules.scanfixture.view.SCScanFixtureActivity
import io.peldatia.android.modules.settings.view.SCSettingsFragment
import io.peldatia.android.modules.training.view.SCTrainingFragment
import io.peldatia.android.services.local.SCSQSDB
import io.peldatia.android.services.remote.Events
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.NetworkUtils
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter's view, supplies the Dagger injector to hosted fragments, and receives
 * drawer events so the main content can slide along with the drawer.
 */
class SCDashboardActivity : SCBaseActivity(),
    ISCDashboardView,
    HasAndroidInjector,
    DrawerLayout.DrawerListener {
    /**
     * setupToolbar reads this presenter before attachView(this) runs in onCreate, so it must
     * already be injected when the body of onCreate starts.
     */
    @Inject
    lateinit var presenter: SCDashboardPresenter<ISCDashboardView, ISCDashboardInteractor>

    /**
     * Returned by androidInjector(), so components hosted by this activity can be injected through
     * HasAndroidInjector.
     */
    @Inject
    lateinit var mAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Maps layout ids to views and is filled lazily by findCachedView. It is never cleared, so an
     * entry lives as long as this activity instance.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Holds the dialog currently on screen; the button listeners of the logout and sync dialogs
     * set it back to null.
     */
    private var dialogFragment: SCDialogFragment? = null
    /**
     * The selected drawer section. updateNavigationSelectionView uses it for highlighting, toolbar
     * colour and title. It starts at HOME and may be overridden from presenter state in
     * updateView.
     */
    private var navigationState: NavigationState = NavigationState.HOME
    /**
     * These five flags record whether each mode's passcode step counts as passed. When a flag is
     * true, that mode's lock icon is hidden and its menu click skips the passcode fragment.
     * setupToolbar seeds them from presenter properties and navigateToPasscode sets them to true;
     * nothing in this class sets them back to false.
     */
    private var auditPasscodeDone = false
    private var modifyPasscodeDone = false
    private var multiQuantityPasscodeDone = false
    private var notOnFilePasscodeDone = false
    private var unitCountPasscodeDone = false
    private val logTag: String = SCDashboardActivity::class.java.simpleName
    /**
     * Becomes true once a scanner enumeration reply lists at least one scanner. showBadgesFragment
     * passes it on again whenever it recreates the badges fragment.
     */
    private var bUsingScanner = false
    /**
     * Built once when the activity is constructed. The same instance is registered in onResume and
     * unregistered in onPause, which is required because unregisterNetworkCallback matches by
     * object.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback = getNetworkCallback()

    /**
     * getOrPut is inline, so the `return null` inside the lambda returns from findCachedView
     * itself and nothing is stored. A missing view is therefore looked up again on the next call.
     * Calls made before setContentView find nothing and cache nothing.
     */
    private fun findCachedView(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            findViewById<View>(viewId) ?: return null
        }
    }

    /**
     * Installs the toolbar as the action bar and replaces the default drawer indicator with a menu
     * icon that toggles the drawer. It also seeds the passcode flags and the initial lock icons.
     * It must run after setContentView, because a null lookup would fail the non-null casts.
     */
    private fun setupToolbar() {
        setSupportActionBar(findCachedView(R.id.toolbar) as Toolbar)
        // The `!!` relies on setSupportActionBar on the line above having installed an action bar.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val drawerToggle =
            ActionBarDrawerToggle(
                this,
                findCachedView(R.id.drawer_layout) as DrawerLayout,
                findCachedView(R.id.toolbar) as Toolbar,
                R.string.open_nav,
                R.string.close_nav
            )
        // With the drawer indicator disabled, the toggle hands navigation clicks to the listener
        // set below instead of handling them itself. This is why open/close is coded by hand
        // there.
        drawerToggle.isDrawerIndicatorEnabled = false
        drawerToggle.setHomeAsUpIndicator(R.drawable.ic_baseline_menu_24)
        // Opens the start drawer when it is closed and closes it when it is open.
        drawerToggle.setToolbarNavigationClickListener {
            findViewById<View>(R.id.drawer_layout) as DrawerLayout
            (findViewById<View>(R.id.drawer_layout) as DrawerLayout).apply {
                if (isDrawerOpen(Gravity.START)) {
                    closeDrawer(Gravity.START)
                } else {
                    if (!isDrawerOpen(Gravity.START)) {
                        openDrawer(Gravity.START)
                    }
                }
            }
        }
        (findCachedView(R.id.drawer_layout) as DrawerLayout).addDrawerListener(this)
        // Aligns the toggle's indicator with the drawer's current open or closed state.
        drawerToggle.syncState()
        // Each passcode-done flag starts from a presenter property. A flag that starts true lets
        // that mode open without a passcode for the life of this activity.
        auditPasscodeDone = presenter.isReportsVisible
        modifyPasscodeDone = presenter.isBadgesEnabled
        notOnFilePasscodeDone = presenter.isAuditStateEnabled
        multiQuantityPasscodeDone = presenter.isBadgesVisible
        unitCountPasscodeDone = presenter.isQrScanRequired

        // Here each lock icon's visibility depends only on its presenter property.
        // updateNavigationSelectionView later also hides an icon once its passcode flag is true.
        with(findCachedView(R.id.iv_audit_lock) as ImageView) {
            visibility = if (presenter.isRewardsActive) View.VISIBLE else View.GONE
        }

        with(findCachedView(R.id.iv_modify_lock) as ImageView) {
            visibility = if (presenter.isReceiptRequired) View.VISIBLE else View.GONE
        }

        with(findCachedView(R.id.iv_multi_quantity_lock) as ImageView) {
            visibility = if (presenter.isCountingEnabled) View.VISIBLE else View.GONE
        }

        with(findCachedView(R.id.iv_not_on_file_lock) as ImageView) {
            visibility = if (presenter.isStoreOpen) View.VISIBLE else View.GONE
        }

        with(findCachedView(R.id.iv_unit_count_lock) as ImageView) {
            visibility = if (presenter.isDashboardLocked) View.VISIBLE else View.GONE
        }
    }

    fun onDataCleared() {
        // No-op
    }

    override fun onDrawerStateChanged(newState: Int) {
        // No-op
    }

    override fun showBanner() {
        // No-op
    }

    override fun hideBanner() {
        // No-op
    }

    /**
     * Forwards scanner availability to the presenter. It is called from scannerReceiver after a
     * successful enumeration and from showBadgesFragment when the badges fragment is recreated.
     */
    fun setUseScanner(bUsingScanner: Boolean) {
        presenter.setUsingScanner(bUsingScanner)
    }

    /**
     * Shifts the main content sideways by the drawer's visible width. For example, a slideOffset
     * of 0.5 with a 600 px drawer moves the content 300 px, and an offset of 0 returns it to its
     * place.
     */
    override fun onDrawerSlide(
        drawerView: View,
        slideOffset: Float,
    ) {
        // Looks the view up directly on every slide event rather than through the view cache.
        val content = findViewById<View>(R.id.dashboard_content)
        content.translationX = slideOffset * drawerView.width
    }

    override fun onDrawerOpened(drawerView: View) {
        // No-op
    }

    override fun onDrawerClosed(drawerView: View) {
        // No-op
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> = mAndroidInjector

    /**
     * The order matters: the receiver is registered before the enumeration broadcast so the reply
     * can be received, and the layout is set before setupToolbar and updateView look up views.
     * bindClickListeners runs after updateView, so listeners attach to the rows whose visibility
     * has just been set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerScannerReceiver()
        enumerateScanners()
        setContentView(R.layout.activity_sc_dashboard)
        setupToolbar()
        // Attaches this activity as the presenter's view only after the toolbar has been set up.
        presenter.attachView(this)
        // Chooses navigationState from the presenter's stored audit, offline and lock state, and
        // sets the role-dependent menu rows.
        updateView()
        bindClickListeners()

        // Null when the extra is absent. Only the exact value "HAND_COUNT_LOCK" opens the passcode
        // screen; any other value, or none, shows the badges fragment.
        command = intent.getStringExtra("COMMAND")
        if (command == "HAND_COUNT_LOCK") {
            showPasscodeFragment(SCAppConstants.ModePasscodeType.HAND_COUNT_LOCK)
        } else {
            showBadgesFragment()
        }
        // Runs after the first content fragment is chosen, and may switch the multi-quantity mode
        // once at startup.
        applyPendingMultiQuantity()
    }

    /**
     * Sends a scanner enumeration request as a broadcast. The reply comes back asynchronously as a
     * RESULT_ACTION broadcast handled by scannerReceiver.
     */
    private fun enumerateScanners() {
        val enumerateScanners = Intent()
        enumerateScanners.action = "com.symbol.datawedge.api.ACTION"
        enumerateScanners.putExtra("com.symbol.datawedge.api.ENUMERATE_SCANNERS", "")
        this.sendBroadcast(enumerateScanners)
    }

    /**
     * Each resume logs a screen navigation, starts watching connectivity, refreshes the
     * multi-quantity label and repaints the menu.
     */
    override fun onResume() {
        super.onResume()

        // A null argument takes the non-foreground branch, so every resume logs NAVIGATE_SCREEN
        // rather than ENTER_FOREGROUND.
        onForegroundChanged(null)

        // Registered on every resume and balanced by the unregister in onPause, so the callback
        // only fires while the screen is in the foreground.
        NetworkUtils.getConnectivityManager(this)
            .registerNetworkCallback(NetworkUtils.defaultRequest, networkCallback)

        // The label follows the same mapping as setMultiQuantity. When the special QR code is
        // active the label shows active_single, and otherwise it shows active_multi.
        if (presenter.isSpecialQRCodeActive) {
            (findCachedView(R.id.tv_multi_quantity) as TextView).text = getString(R.string.active_single)
        } else {
            if (!presenter.isSpecialQRCodeActive) {
                (findCachedView(R.id.tv_multi_quantity) as TextView).text = getString(R.string.active_multi)
            }
        }
        // Repaints the highlights and lock icons, which may have changed while another screen was
        // in front.
        updateNavigationSelectionView()
    }

    /**
     * ConnectivityManager calls these methods on its own callback thread, not the main thread, so
     * the presenter calls made here run off the UI thread.
     */
    private fun getNetworkCallback(): ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                Log.d("NETWORK", "YES")
                // When a network becomes available, queued SQS messages are sent only if the
                // presenter returns a list. Pending logs are uploaded whether or not that list is
                // null.
                val pendingList: List<SCSQSDB>? = presenter.getPendingSqsList()
                if (pendingList != null) {
                    presenter.sendSqsList(pendingList, presenter.getSqsHelper())
                }
                presenter.uploadPendingLogs(presenter.getSqsHelper())
            }

            // Losing a network is only logged; queued work waits until the next onAvailable.
            override fun onLost(network: Network) {
                super.onLost(network)
                Log.d("NETWORK", "NO")
            }
        }

    override fun onPause() {
        super.onPause()
        val connectivityManager = NetworkUtils.getConnectivityManager(this)
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Releases the presenter and the scanner receiver before the base class finishes destruction.
     * It also drops the badges fragment reference so the instance is not kept after this activity.
     */
    override fun onDestroy() {
        presenter.release()
        unregisterScannerReceiver()
        badgesFragment = null
        super.onDestroy()
    }

    /**
     * Most drawer entries follow the same sequence: set navigationState, repaint the selection,
     * adjust presenter flags, close the drawer, then show content or a passcode gate. A clicked
     * row is highlighted even before its passcode is entered.
     */
    private fun bindClickListeners() {
        with(findCachedView(R.id.tv_logout) as TextView) {
            setOnClickListener {
                // Logout is offered only when there are no pending messages; a null or empty list
                // counts as none. Otherwise a one-button sync notice is shown and nothing else
                // happens.
                if (presenter.getPendingMessages().isNullOrEmpty()) {
                    showLogoutDialog()
                } else {
                    showSyncDialog()
                }
            }
        }

        // Settings clears the audit state. setupNavigation(false) restores the menu icon but does
        // not re-show the profile button, which showSettingsFragment hides.
        with(findCachedView(R.id.iv_settings) as ImageView) {
            setOnClickListener {
                navigationState = NavigationState.SETTING
                setAuditState(SCAppConstants.AuditState.NONE)
                updateNavigationSelectionView()
                closeDrawer()
                showSettingsFragment()
                setupNavigation(false)
            }
        }

        // Audit is gated by isRewardsActive and auditPasscodeDone. When rewards are active and the
        // flag is still false, the passcode fragment appears. Otherwise navigateToPasscode(AUDIT)
        // directly sets the flag and enables the audit state.
        with(findCachedView(R.id.cl_audit) as ConstraintLayout) {
            setOnClickListener {
                navigationState = NavigationState.AUDIT
                updateNavigationSelectionView()
                presenter.setBadgeDisplayEnabled(false)
                presenter.setNotificationsEnabled(false)
                closeDrawer()
                setupNavigation(true)
                val passcodeType = SCAppConstants.ModePasscodeType.AUDIT
                if (presenter.isRewardsActive && !auditPasscodeDone) {
                    showPasscodeFragment(passcodeType)
                } else {
                    navigateToPasscode(passcodeType)
                }
            }
        }

        // Modify is gated by isReceiptRequired and modifyPasscodeDone. On the direct path,
        // navigateToPasscode switches the audit state to MODIFY.
        with(findCachedView(R.id.cl_modify) as ConstraintLayout) {
            setOnClickListener {
                navigationState = NavigationState.MODIFY
                updateNavigationSelectionView()
                presenter.setBadgeDisplayEnabled(false)
                presenter.setNotificationsEnabled(false)
                closeDrawer()
                setupNavigation(true)
                val passcodeType = SCAppConstants.ModePasscodeType.MODIFY
                if (presenter.isReceiptRequired && !modifyPasscodeDone) {
                    showPasscodeFragment(passcodeType)
                } else {
                    navigateToPasscode(passcodeType)
                }
            }
        }

        (findCachedView(R.id.cl_unit_count) as ConstraintLayout?)?.setOnClickListener {
            // The row lookup above uses a safe call, so no listener is attached if the unit count
            // row is absent. The gate is isDashboardLocked combined with unitCountPasscodeDone.
            navigationState = NavigationState.UNIT_COUNT
            updateNavigationSelectionView()
            setAuditState(SCAppConstants.AuditState.NONE)
            presenter.setNotificationsEnabled(true)
            presenter.setBadgeDisplayEnabled(false)
            closeDrawer()
            setupNavigation(true)
            val passcodeType = SCAppConstants.ModePasscodeType.UNIT_COUNT
            if (presenter.isDashboardLocked && !unitCountPasscodeDone) {
                showPasscodeFragment(passcodeType)
            } else {
                navigateToPasscode(passcodeType)
            }
        }

        // Add user has no passcode gate and does not reset the toolbar navigation icon.
        with(findCachedView(R.id.tv_add_user) as TextView) {
            setOnClickListener {
                navigationState = NavigationState.ADD_USER
                setAuditState(SCAppConstants.AuditState.NONE)
                updateNavigationSelectionView()
                closeDrawer()
                showAddUserFragment()
            }
        }

        // Home marks the audit state DISABLED, switches off badge display and notifications, and
        // shows a fresh badges fragment.
        with(findCachedView(R.id.tv_home) as TextView) {
            setOnClickListener {
                navigationState = NavigationState.HOME
                setAuditState(SCAppConstants.AuditState.DISABLED)
                presenter.setBadgeDisplayEnabled(false)
                presenter.setNotificationsEnabled(false)
                updateNavigationSelectionView()
                closeDrawer()
                showBadgesFragment()
                setupNavigation(true)
            }
        }

        // The profile screen goes onto the back stack. The toolbar icon becomes a back arrow whose
        // click repaints the menu, restores the drawer icon through setupNavigation(true) and pops
        // the profile entry.
        with(findCachedView(R.id.ib_profile) as ImageButton) {
            setOnClickListener {
                showProfileFragment()
                (findCachedView(R.id.toolbar) as Toolbar).setNavigationIcon(R.drawable.backarrow_toolbar)
                (findCachedView(R.id.toolbar) as Toolbar).setNavigationOnClickListener {
                    updateNavigationSelectionView()
                    setupNavigation(true)
                    // Pops the entry that showProfileFragment added with addToBackStack, right
                    // away rather than queued.
                    supportFragmentManager.popBackStackImmediate()
                }
            }
        }

        // Multi quantity leaves navigationState and the content unchanged unless a passcode is
        // needed. When isCountingEnabled is true and the flag is still false, the passcode
        // fragment is shown; otherwise a confirmation dialog offers to switch modes.
        with(findCachedView(R.id.cl_multi_quantity) as ConstraintLayout) {
            setOnClickListener {
                val passcodeType =
                    SCAppConstants.ModePasscodeType.MULTI_QUANTITY
                if (presenter.isCountingEnabled && !multiQuantityPasscodeDone) {
                    closeDrawer()
                    showPasscodeFragment(passcodeType)
                } else {
                    // Passes the current special QR state, which decides both the dialog texts and
                    // the value applied on confirm.
                    showMultiQuantityDialog(presenter.isSpecialQRCodeActive)
                }
            }
        }

        // Training has no passcode gate and no tag on its fragment.
        with(findCachedView(R.id.tv_training) as TextView) {
            setOnClickListener {
                navigationState = NavigationState.TRAINING
                updateNavigationSelectionView()
                closeDrawer()
                showTrainingFragment()
                setupNavigation(true)
            }
        }

        // Unlike the other mode entries, this one turns badge display on. It does not call
        // setupNavigation. The gate is isStoreOpen combined with notOnFilePasscodeDone.
        with(findCachedView(R.id.cl_not_on_file) as ConstraintLayout) {
            setOnClickListener {
                navigationState = NavigationState.NOT_ON_FILE_OVERRIDE
                updateNavigationSelectionView()
                presenter.setBadgeDisplayEnabled(true)
                presenter.setNotificationsEnabled(false)
                closeDrawer()
                val passcodeType = SCAppConstants.ModePasscodeType.NOT_ON_FILE
                if (presenter.isStoreOpen && !notOnFilePasscodeDone) {
                    showPasscodeFragment(passcodeType)
                } else {
                    navigateToPasscode(passcodeType)
                }
            }
        }
    }

    /**
     * Turns auto sync off, then picks navigationState from the first true condition in order:
     * audit ENABLED, audit MODIFY, offline mode, then session locked. If none holds, the current
     * state is kept. After that it sets the role label and row visibility.
     */
    fun updateView() {
        presenter.setAutoSyncEnabled(false)
        when {
            presenter.getAuditState() == SCAppConstants.AuditState.ENABLED -> {
                navigationState = NavigationState.AUDIT
            }
            presenter.getAuditState() == SCAppConstants.AuditState.MODIFY -> {
                navigationState = NavigationState.MODIFY
            }
            // The `== true` comparison means a null offline flag counts as false.
            presenter.isOfflineMode == true -> {
                navigationState = NavigationState.NOT_ON_FILE_OVERRIDE
            }
            presenter.isSessionLocked -> {
                navigationState = NavigationState.UNIT_COUNT
            }
        }

        // Writes the role name in parentheses into tv_role and shows or hides the audit, modify
        // and unit count rows together, based on layoutV alone.
        fun updateRoleView(
            roleResId: Int,
            layoutV: Boolean,
            layoutZ: Boolean,
        ) {
            (findCachedView(R.id.tv_role) as TextView).text = " (${getString(roleResId)})"
            (findCachedView(R.id.cl_audit) as ConstraintLayout).visibility =
                if (layoutV) View.VISIBLE else View.GONE
            (findCachedView(R.id.cl_modify) as ConstraintLayout).visibility =
                if (layoutV) View.VISIBLE else View.GONE
            (findCachedView(R.id.cl_unit_count) as ConstraintLayout).visibility =
                if (layoutV) View.VISIBLE else View.GONE
        }

        // PLAYER hides the three rows, while AUDITOR and STORE_MANAGER show them. Any other user
        // type leaves the role label and rows as they were in the layout.
        when (presenter.getUserType()) {
            SCAppConstants.UserType.PLAYER -> {
                updateRoleView(R.string.player, layoutV = false, layoutZ = false)
            }
            SCAppConstants.UserType.AUDITOR -> {
                updateRoleView(R.string.well_auditor, layoutV = true, layoutZ = true)
            }
            SCAppConstants.UserType.STORE_MANAGER -> {
                updateRoleView(R.string.store_manager, layoutV = true, layoutZ = false)
            }
            else -> Unit
        }

        // Only isSyncPending decides the not-on-file row, and a null value hides it.
        if (presenter.isSyncPending == true) {
            (findCachedView(R.id.cl_not_on_file) as ConstraintLayout).visibility = View.VISIBLE
        } else {
            (findCachedView(R.id.cl_not_on_file) as ConstraintLayout).visibility = View.GONE
        }

        // This runs after the role block and overrides its unit count visibility. For example, a
        // PLAYER with isCheckoutAllowed true ends up with the unit count row visible even though
        // updateRoleView hid it.
        if (presenter.isCheckoutAllowed) {
            (findCachedView(R.id.cl_unit_count) as ConstraintLayout).visibility = View.VISIBLE
        } else {
            (findCachedView(R.id.cl_unit_count) as ConstraintLayout).visibility = View.GONE
        }
    }

    fun closeDrawer() {
        (findCachedView(R.id.drawer_layout) as DrawerLayout).closeDrawer(androidx.core.view.GravityCompat.START)
    }

    /**
     * Clearing the task and starting login as a new task leaves no dashboard screens to return to.
     * finish() also ends this instance straight away.
     */
    fun navigateToLogin() {
        val intent =
            Intent(this, SCLoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        startActivity(intent)
        finish()
    }

    /**
     * Shows the loading overlay and has Glide load the raw animation resource into iv_loading.
     * hideLoadingIndicator hides the overlay again.
     */
    private fun showSplashImage(activity: SCDashboardActivity) {
        (activity.findCachedView(R.id.ll_loading) as LinearLayout).visibility = View.VISIBLE
        Glide.with(activity)
            .load(R.raw.ic_update_sku_anim)
            .into(activity.findCachedView(R.id.iv_loading) as ImageView)
    }

    /**
     * Wrapped in runOnUiThread so callers on other threads can show the overlay without touching
     * views off the main thread.
     */
    fun showSplash() {
        runOnUiThread { showSplashImage(this) }
    }

    /**
     * Restores the menu icon and drawer-toggle click after the profile back arrow replaced them. A
     * false argument only skips showing the profile button; it never hides it.
     */
    private fun setupNavigation(showProfileIcon: Boolean) {
        (findCachedView(R.id.toolbar) as Toolbar).setNavigationIcon(R.drawable.ic_baseline_menu_24)
        if (showProfileIcon) {
            (findCachedView(R.id.ib_profile) as ImageButton).visibility = View.VISIBLE
        }
        (findCachedView(R.id.toolbar) as Toolbar?)?.setNavigationOnClickListener {
            toggleDrawer(
                this,
                it,
            )
        }
    }

    /**
     * Opens the start drawer when it is closed and closes it when it is open.
     */
    private fun toggleDrawer(
        activity: SCDashboardActivity,
        view: View,
    ) {
        (activity.findViewById<View>(R.id.drawer_layout) as DrawerLayout).apply {
            if (isDrawerOpen(Gravity.START)) {
                closeDrawer(Gravity.START)
            } else {
                if (!isDrawerOpen(Gravity.START)) {
                    openDrawer(Gravity.START)
                }
            }
        }
    }

    /**
     * Registers the Scanner
     */
    private fun registerScannerReceiver() {
        // Only broadcasts with the result action and the DEFAULT category reach scannerReceiver.
        val filter = IntentFilter()
        filter.addAction("com.symbol.datawedge.api.RESULT_ACTION")
        filter.addCategory("android.intent.category.DEFAULT")
        registerReceiver(scannerReceiver, filter)
        Log.d(logTag, "AAA: Scanner: registerEnumerateScannersReciever")
    }

    /**
     * Set from the launching intent in onCreate; its only use is the HAND_COUNT_LOCK check there.
     */
    private var command: String? = ""

    /**
     * Handles only enumeration results. Each listed scanner is logged, and a non-empty list sets
     * bUsingScanner and informs the presenter. A missing, null or empty list leaves bUsingScanner
     * false, so the presenter is not told anything in that case.
     */
    private val scannerReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                val action = intent.action
                Log.d(logTag, "AAA: Action: $action")
                if (action == "com.symbol.datawedge.api.RESULT_ACTION" &&
                    intent.hasExtra("com.symbol.datawedge.api.RESULT_ENUMERATE_SCANNERS")
                ) {
                    // Get the list of active scanner plugins available in the device
                    val enumeratedScannerList: ArrayList<*>? =
                        intent.getSerializableExtra("com.symbol.datawedge.api.RESULT_ENUMERATE_SCANNERS") as ArrayList<*>?
                    if (enumeratedScannerList != null) {
                        if (enumeratedScannerList.size > 0) {
                            val iterator: Iterator<*> = enumeratedScannerList.iterator()
                            while (iterator.hasNext()) {
                                // Each list element must be a Bundle; an element of another type
                                // would throw ClassCastException inside onReceive.
                                val scanner: Bundle = iterator.next() as Bundle
                                val scannerInfo: Array<String?> = arrayOfNulls(4)
                                scannerInfo[0] = scanner.getString("SCANNER_NAME")
                                scannerInfo[1] = scanner.getBoolean("SCANNER_CONNECTION_STATE").toString() + ""
                                scannerInfo[2] = scanner.getInt("SCANNER_INDEX").toString() + ""
                                scannerInfo[3] = scanner.getString("SCANNER_IDENTIFIER")
                                Log.d(
                                    logTag,
                                    "Scanner:" +
                                        scannerInfo[0] +
                                        " Connection:" +
                                        scannerInfo[1] +
                                        " Index:" +
                                        scannerInfo[2] +
                                        " ID:" +
                                        scannerInfo[3]
                                )
                            }
                            // Set once after the loop, so any non-empty list counts as using a
                            // scanner, whatever each scanner's connection state is.
                            bUsingScanner = true
                            Log.d(logTag, "AAA: bUsingScanner: $bUsingScanner")
                            setUseScanner(bUsingScanner)
                        }
                    }
                }
            }
        }

    /**
     * Unregister the scanner
     */
    private fun unregisterScannerReceiver() {
        // Pairs with registerScannerReceiver in onCreate, so this must only run after that
        // registration.
        unregisterReceiver(scannerReceiver)
    }

    /**
     * Resets every menu row and the toolbar to white with black text, recomputes the lock icons,
     * and then highlights only the entry matching navigationState. Its title and colours are
     * chosen in the when below.
     */
    fun updateNavigationSelectionView(): Unit {
        setStatusBarColor(R.color.color_status_bar)
        (findCachedView(R.id.toolbar) as Toolbar).setBackgroundColor(getColor(R.color.color_white))
        (findCachedView(R.id.cl_audit) as ConstraintLayout).setBackgroundColor(getColor(R.color.color_white))
        (findCachedView(R.id.tv_audit) as TextView).setTextColor(getColor(R.color.color_black))
        (findCachedView(R.id.cl_modify) as ConstraintLayout).setBackgroundColor(getColor(R.color.color_white))
        (findCachedView(R.id.tv_modify) as TextView).setTextColor(getColor(R.color.color_black))
        (findCachedView(R.id.tv_home) as TextView).setBackgroundColor(getColor(R.color.color_white))
        (findCachedView(R.id.tv_home) as TextView).setTextColor(getColor(R.color.color_black))
        (findCachedView(R.id.tv_add_user) as TextView).setBackgroundColor(getColor(R.color.color_white))
        (findCachedView(R.id.tv_add_user) as TextView).setTextColor(getColor(R.color.color_black))
        (findCachedView(R.id.tv_training) as TextView).setBackgroundColor(getColor(R.color.color_white))
        (findCachedView(R.id.tv_training) as TextView).setTextColor(getColor(R.color.color_black))
        (findCachedView(R.id.cl_not_on_file) as ConstraintLayout).setBackgroundColor(getColor(R.color.color_white))
        (findCachedView(R.id.tv_not_on_file) as TextView).setTextColor(getColor(R.color.color_black))
        (findCachedView(R.id.cl_unit_count) as ConstraintLayout).setBackgroundColor(getColor(R.color.color_white))
        (findCachedView(R.id.tv_unit_count) as TextView).setTextColor(getColor(R.color.color_black))

        // Turns a condition into a visibility value: true gives VISIBLE, false gives GONE.
        val visibilityMapper: (Boolean) -> Int = { if (it) View.VISIBLE else View.GONE }

        (findCachedView(R.id.iv_audit_lock) as ImageView).visibility =
            visibilityMapper(presenter.isRewardsActive && !this.auditPasscodeDone)

        (findCachedView(R.id.iv_modify_lock) as ImageView).visibility =
            visibilityMapper(presenter.isReceiptRequired && !this.modifyPasscodeDone)

        (findCachedView(R.id.iv_multi_quantity_lock) as ImageView).visibility =
            visibilityMapper(presenter.isCountingEnabled && !this.multiQuantityPasscodeDone)

        (findCachedView(R.id.iv_not_on_file_lock) as ImageView).visibility =
            visibilityMapper(presenter.isStoreOpen && !this.notOnFilePasscodeDone)

        (findCachedView(R.id.iv_unit_count_lock) as ImageView).visibility =
            visibilityMapper((presenter.isDashboardLocked) && !this.unitCountPasscodeDone)

        (findCachedView(R.id.toolbar) as Toolbar).findViewById<TextView>(R.id.tv_toolbar_title).visibility =
            View.VISIBLE

        // Audit, modify, not-on-file and unit count each recolour the status bar and toolbar and
        // set a title. Home sets only highlight and title. Add user and training hide the title.
        // SETTING falls to the else branch, which hides the title and highlights nothing.
        when (navigationState) {
            NavigationState.AUDIT -> {
                setStatusBarColor(R.color.green_audit)
                (findCachedView(R.id.toolbar) as Toolbar).setBackgroundColor(getColor(R.color.tealgreen))
                (findCachedView(R.id.cl_audit) as ConstraintLayout).setBackgroundColor(getColor(R.color.euc_green))
                (findCachedView(R.id.tv_audit) as TextView).setTextColor(getColor(R.color.dark_teal))
                (findCachedView(R.id.toolbar) as Toolbar).findViewById<TextView>(R.id.tv_toolbar_title).text =
                    getString(R.string.auditdashboard)
            }

            NavigationState.MODIFY -> {
                setStatusBarColor(R.color.green_modify)
                (findCachedView(R.id.toolbar) as Toolbar).setBackgroundColor(getColor(R.color.mediumseagreen))
                (findCachedView(R.id.cl_modify) as ConstraintLayout).setBackgroundColor(getColor(R.color.euc_green))
                (findCachedView(R.id.tv_modify) as TextView).setTextColor(getColor(R.color.dark_teal))
                (findCachedView(R.id.toolbar) as Toolbar).findViewById<TextView>(R.id.tv_toolbar_title).text =
                    getString(R.string.txt_modify_audits)
            }

            NavigationState.HOME -> {
                (findCachedView(R.id.tv_home) as TextView).setBackgroundColor(getColor(R.color.euc_green))
                (findCachedView(R.id.tv_home) as TextView).setTextColor(getColor(R.color.dark_teal))
                (findCachedView(R.id.toolbar) as Toolbar).findViewById<TextView>(R.id.tv_toolbar_title).text =
                    getString(R.string.home)
            }

            NavigationState.ADD_USER -> {
                (findCachedView(R.id.tv_add_user) as TextView).setBackgroundColor(getColor(R.color.euc_green))
                (findCachedView(R.id.tv_add_user) as TextView).setTextColor(getColor(R.color.dark_teal))
                (findCachedView(R.id.toolbar) as Toolbar).findViewById<TextView>(R.id.tv_toolbar_title).visibility =
                    View.GONE
            }

            NavigationState.TRAINING -> {
                (findCachedView(R.id.tv_training) as TextView).setBackgroundColor(getColor(R.color.euc_green))
                (findCachedView(R.id.tv_training) as TextView).setTextColor(getColor(R.color.dark_teal))
                (findCachedView(R.id.toolbar) as Toolbar).findViewById<TextView>(R.id.tv_toolbar_title).visibility =
                    View.GONE
            }

            NavigationState.NOT_ON_FILE_OVERRIDE -> {
                setStatusBarColor(R.color.active_orange)
                (findCachedView(R.id.toolbar) as Toolbar).setBackgroundColor(getColor(R.color.dark_orange))
                (findCachedView(R.id.cl_not_on_file) as ConstraintLayout).setBackgroundColor(getColor(R.color.euc_green))
                (findCachedView(R.id.tv_not_on_file) as TextView).setTextColor(getColor(R.color.dark_teal))
                (findCachedView(R.id.toolbar) as Toolbar).findViewById<TextView>(R.id.tv_toolbar_title).text =
                    getString(R.string.txt_not_on_file_override)
            }

            NavigationState.UNIT_COUNT -> {
                setStatusBarColor(R.color.lockmode_red)
                (findCachedView(R.id.toolbar) as Toolbar).setBackgroundColor(getColor(R.color.ruby_red))
                (findCachedView(R.id.cl_unit_count) as ConstraintLayout).setBackgroundColor(getColor(R.color.euc_green))
                (findCachedView(R.id.tv_unit_count) as TextView).setTextColor(getColor(R.color.dark_teal))
                (findCachedView(R.id.toolbar) as Toolbar).findViewById<TextView>(R.id.tv_toolbar_title).text =
                    getString(R.string.lock_mode)
            }

            else -> {
                (findCachedView(R.id.toolbar) as Toolbar).findViewById<TextView>(R.id.tv_toolbar_title).visibility =
                    View.GONE
            }
        }
    }

    /**
     * The window needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS for the statusBarColor assignment to take
     * effect.
     */
    fun setStatusBarColor(colorResId: Int) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, colorResId)
    }

    fun setToolbarVisibility(showToolbar: Boolean) {
        (findCachedView(R.id.toolbar) as Toolbar).visibility = if (showToolbar) View.VISIBLE else View.GONE
    }

    /**
     * Holds the navigation enum used by this activity.
     */
    companion object {
        /**
         * One value per drawer section. navigationState holds the current value, and it decides
         * highlighting in updateNavigationSelectionView.
         */
        enum class NavigationState {
            HOME,
            ADD_USER,
            AUDIT,
            UNIT_COUNT,
            MODIFY,
            TRAINING,
            NOT_ON_FILE_OVERRIDE,
            SETTING,
        }
    }

    /**
     * Stores the audit state in the presenter, where updateView reads it on the next start.
     */
    private fun setAuditState(auditType: SCAppConstants.AuditState) {
        presenter.setAuditState(auditType)
    }

    fun hideLoadingIndicator() {
        (findCachedView(R.id.ll_loading) as LinearLayout).visibility = View.GONE
    }

    /**
     * Hides the profile button, clears the back stack and rl_main_content, then adds the add-user
     * fragment under the tag "addUser".
     */
    fun showAddUserFragment() {
        (findCachedView(R.id.ib_profile) as ImageButton).visibility = View.GONE
        // popBackStack calls are queued. The pops therefore run after this method returns, not
        // before the transaction below is built.
        popAllFragments()
        (findCachedView(R.id.rl_main_content) as RelativeLayout).removeAllViews()
        supportFragmentManager.beginTransaction()
            .apply {
                // add, unlike the replace used in showPasscodeFragment, leaves any fragment
                // already in content_container attached.
                add(R.id.content_container, SCAddUserFragment.newInstance(), "addUser")
                commit()
            }
    }

    /**
     * Created together with the activity. showBadgesFragment swaps in a fresh instance whenever a
     * "badges" fragment is already present, and onDestroy sets it to null.
     */
    private var badgesFragment: SCBadgesFragment? =
        SCBadgesFragment.newInstance()

    /**
     * When a fragment tagged "badges" exists, it is removed and replaced by a new instance, and
     * the scanner flag is sent to the presenter again. The add is skipped only when badgesFragment
     * is null, which happens after onDestroy.
     */
    fun showBadgesFragment() {
        (findCachedView(R.id.ib_profile) as ImageButton).visibility = View.VISIBLE
        popAllFragments()
        (findCachedView(R.id.rl_main_content) as RelativeLayout).removeAllViews()
        val existingBadgesFragment: Fragment? =
            supportFragmentManager.findFragmentByTag("badges")
        supportFragmentManager.beginTransaction()
            .apply {
                if (existingBadgesFragment != null) {
                    remove(existingBadgesFragment)
                    badgesFragment = SCBadgesFragment.newInstance()
                    setUseScanner(bUsingScanner)
                }
                if (badgesFragment != null) {
                    add(R.id.content_container, badgesFragment!!, "badges")
                    // Lets the fragment manager reorder and optimise the operations within this
                    // transaction.
                    setReorderingAllowed(true)
                    commit()
                }
            }
    }

    /**
     * Adds the training fragment without a tag or back stack entry, after clearing the back stack
     * and rl_main_content.
     */
    fun showTrainingFragment() {
        (findCachedView(R.id.ib_profile) as ImageButton).visibility = View.GONE
        popAllFragments()
        (findCachedView(R.id.rl_main_content) as RelativeLayout).removeAllViews()
        supportFragmentManager.beginTransaction()
            .apply {
                add(R.id.content_container, SCTrainingFragment.newInstance())
                commit()
            }
    }

    /**
     * Same steps as training, with the settings fragment; the profile button stays hidden.
     */
    fun showSettingsFragment() {
        (findCachedView(R.id.ib_profile) as ImageButton).visibility = View.GONE
        popAllFragments()
        (findCachedView(R.id.rl_main_content) as RelativeLayout).removeAllViews()
        supportFragmentManager.beginTransaction()
            .apply {
                add(R.id.content_container, SCSettingsFragment.newInstance())
                commit()
            }
    }

    /**
     * Sets the profile title, hides the profile button and adds the profile fragment to the back
     * stack as "fragment". This lets the toolbar back arrow or the back key pop it.
     * rl_main_content is not cleared here.
     */
    fun showProfileFragment() {
        (findCachedView(R.id.toolbar) as Toolbar).findViewById<TextView>(R.id.tv_toolbar_title)
            .text = getString(R.string.card_title_profile)
        (findCachedView(R.id.ib_profile) as ImageButton).visibility = View.GONE
        popAllFragments()
        supportFragmentManager.beginTransaction()
            .apply {
                add(R.id.content_container, SCProfileFragment.newInstance(), "fragment")
                addToBackStack("fragment")
                commit()
            }
    }

    /**
     * Queues one pop per back stack entry counted at the start. For example, two entries lead to
     * two queued pops, which empty the stack once they run.
     */
    private fun popAllFragments() {
        val backStackCount = supportFragmentManager.backStackEntryCount
        for (i in 0 until backStackCount) {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Uses replace, so any fragment in content_container is removed before the passcode screen for
     * the given mode appears.
     */
    fun showPasscodeFragment(passcodeType: SCAppConstants.ModePasscodeType) {
        (findCachedView(R.id.ib_profile) as ImageButton).visibility = View.VISIBLE
        popAllFragments()
        (findCachedView(R.id.rl_main_content) as RelativeLayout).removeAllViews()
        supportFragmentManager.beginTransaction()
            .apply {
                replace(R.id.content_container, SCModePasscodeFragment.newInstance(passcodeType))
                commit()
            }
    }

    /**
     * Applies a mode once its passcode is satisfied. It sets the matching done flag, unlocks the
     * feature in the presenter, sets the audit state, shows fresh badges, and always ends with a
     * repaint. HAND_COUNT_LOCK sets no flag; it opens the scan fixture screen and finishes this
     * activity instead.
     */
    fun navigateToPasscode(modeType: SCAppConstants.ModePasscodeType) {
        when (modeType) {
            SCAppConstants.ModePasscodeType.AUDIT -> {
                auditPasscodeDone = true
                presenter.setMenuUnlocked(true)
                setAuditState(SCAppConstants.AuditState.ENABLED)
                showBadgesFragment()
            }

            SCAppConstants.ModePasscodeType.MODIFY -> {
                modifyPasscodeDone = true
                presenter.setReportsUnlocked(true)
                setAuditState(SCAppConstants.AuditState.MODIFY)
                showBadgesFragment()
            }

            SCAppConstants.ModePasscodeType.MULTI_QUANTITY -> {
                multiQuantityPasscodeDone = true
                presenter.setScannerUnlocked(true)

                // True leads setMultiQuantity to disable the special QR code and show
                // active_multi. False enables it, shows active_single and also shows a toast.
                val isServerCode = presenter.isSpecialQRCodeActive
                setMultiQuantity(isServerCode)
                if (!isServerCode) {
                    showToast(getString(R.string.multi_quantity_enabled))
                }
                // For example, when the menu selection is AUDIT but the audit passcode is not yet
                // done, the selection falls back to HOME so an unfinished mode is not highlighted.
                if ((navigationState == NavigationState.AUDIT && !auditPasscodeDone) || (navigationState == NavigationState.MODIFY && !modifyPasscodeDone)) {
                    navigationState = NavigationState.HOME
                }

                showBadgesFragment()
            }

            SCAppConstants.ModePasscodeType.NOT_ON_FILE -> {
                notOnFilePasscodeDone = true
                presenter.setCameraUnlocked(true)
                setAuditState(SCAppConstants.AuditState.DISABLED)
                showBadgesFragment()
            }

            SCAppConstants.ModePasscodeType.HAND_COUNT_LOCK -> {
                openScanFixture()
                // Runs after finish() has been requested, because finish does not stop the rest of
                // this method.
                presenter.setBadgeCount(0)
            }

            SCAppConstants.ModePasscodeType.UNIT_COUNT -> {
                unitCountPasscodeDone = true
                presenter.setSettingsUnlocked(true)
                setAuditState(SCAppConstants.AuditState.NONE)
                showBadgesFragment()
            }

            else -> Unit
        }
        // Repaints after every branch so the newly cleared lock icon disappears and the selected
        // mode is highlighted.
        updateNavigationSelectionView()
    }

    /**
     * When defaultOnSetting is exactly true and isAuditRequired is false, it marks the audit as
     * applied and calls setMultiQuantity(false). That enables the special QR code and shows
     * active_single. A null or false setting changes nothing.
     */
    private fun applyPendingMultiQuantity() {
        val isMultiQuantityEnabled = presenter.defaultOnSetting
        if (isMultiQuantityEnabled == true && !presenter.isAuditRequired) {
            presenter.setAuditApplied(true)
            setMultiQuantity(!isMultiQuantityEnabled)
        }
    }

    /**
     * The back key first closes an open drawer. Only when the drawer is closed does it go through
     * the default handling, which can pop the profile entry or leave the screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val isDrawerOpen = (findCachedView(R.id.drawer_layout) as DrawerLayout).isDrawerOpen(androidx.core.view.GravityCompat.START)
        if (isDrawerOpen) {
            (findCachedView(R.id.drawer_layout) as DrawerLayout).closeDrawer(androidx.core.view.GravityCompat.START)
        } else if (!isDrawerOpen) {
            super.onBackPressed()
        }
    }

    /**
     * On confirm, sends the LOGOUT log with the user name, calls syncData and then moves to login.
     * Cancel only clears dialogFragment.
     */
    fun showLogoutDialog() {
        val dialogListener =
            object : SCDialogFragment.SCDialogListener {
                override fun onPositiveClick(
                    dialog: SCDialogFragment,
                    enteredText: String?,
                ) {
                    dialogFragment = null
                    presenter.sendLog(
                        SCAppConstants.LogEvent.LOGOUT,
                        presenter.getUserName()
                    )
                    // The sync call is made before navigateToLogin finishes this activity.
                    presenter.syncData()
                    navigateToLogin()
                }

                override fun onNegativeClick(dialog: SCDialogFragment) {
                    dialogFragment = null
                }
            }
        dialogFragment =
            SCDialogFragment.createDialogWithButtonTitles(
                dialogListener,
                R.layout.generic_dialog_layout,
                R.id.l,
                getString(R.string.logout_title),
                R.id.o,
                R.id.n,
                R.id.m,
                getString(R.string.logout_message),
                getString(R.string.common_yes),
                getString(R.string.common_no),
                false
            )
        dialogFragment?.showDialog(supportFragmentManager)
    }

    fun showSyncDialog() {
        val dialogListener =
            object : SCDialogFragment.SCDialogListener {
                override fun onPositiveClick(
                    dialog: SCDialogFragment,
                    enteredText: String?,
                ) {
                    dialogFragment = null
                }

                override fun onNegativeClick(dialog: SCDialogFragment) {
                    dialogFragment = null
                }
            }
        dialogFragment =
            SCDialogFragment.createDialogWithButtonTitles(
                dialogListener,
                R.layout.generic_dialog_layout,
                R.id.l,
                getString(R.string.sync_title),
                R.id.o,
                R.id.n,
                R.id.m,
                getString(R.string.sync_message),
                getString(R.string.ok_got_it),
                null,
                false
            )
        dialogFragment?.showDialog(supportFragmentManager)
    }

    /**
     * True disables the special QR code and labels the row active_multi. False enables it and
     * labels the row active_single.
     */
    fun setMultiQuantity(bEnabled: Boolean) {
        if (bEnabled) {
            presenter.disableSpecialQRCode()
        } else if (!bEnabled) {
            presenter.enableSpecialQRCode()
        }
        (findCachedView(R.id.tv_multi_quantity) as TextView).text =
            getString(if (bEnabled) R.string.active_multi else R.string.active_single)
    }

    /**
     * The dialog title names the mode that would result, based on the current state. Confirming
     * calls setMultiQuantity with the same value and closes the drawer. For example, with the
     * special QR code active, the title reads active_single.
     */
    fun showMultiQuantityDialog(bEnabled: Boolean) {
        val dialogBtnText = if (bEnabled) getString(R.string.active_single) else getString(R.string.active_multi)
        val dialogText =
            if (bEnabled) {
                getString(R.string.multi_quantity_dialog_ok)
            } else {
                getString(R.string.multi_quantity_dialog_cancel)
            }
        val dialogListener =
            object : SCDialogFragment.SCDialogListener {
                override fun onPositiveClick(
                    dialog: SCDialogFragment,
                    enteredText: String?,
                ) {
                    setMultiQuantity(bEnabled)
                    closeDrawer()
                }

                override fun onNegativeClick(dialog: SCDialogFragment) {
                    dialogFragment = null
                }
            }
        dialogFragment =
            SCDialogFragment.createDialogWithButtonTitles(
                dialogListener,
                R.layout.generic_dialog_layout,
                R.id.l,
                dialogBtnText,
                R.id.o,
                R.id.n,
                R.id.m,
                dialogText,
                getString(R.string.confirm),
                getString(R.string.cancel),
                false
            )
        dialogFragment?.showDialog(supportFragmentManager)
    }

    /**
     * Any back stack change re-enables opening the drawer by swipe, whatever the tag.
     */
    fun onBackStackChanged(tag: String) {
        unlockDrawer()
    }

    fun onDataRefreshed() {
        // No-op
    }

    /**
     * Only an explicit true logs ENTER_FOREGROUND with the value "PROD". False or null logs
     * NAVIGATE_SCREEN with this activity's toString().
     */
    override fun onForegroundChanged(appIsForeground: Boolean?) {
        if (appIsForeground == true) {
            presenter.sendLog(
                SCAppConstants.LogEvent.ENTER_FOREGROUND,
                "PROD"
            )
        } else {
            presenter.sendLog(
                SCAppConstants.LogEvent.NAVIGATE_SCREEN,
                "${this.toString()}"
            )
        }
    }

    /**
     * Returns null when the drawer view is not found and Unit after unlocking it.
     */
    fun unlockDrawer(): Unit? {
        return findCachedView(R.id.drawer_layout)?.let {
            (findCachedView(R.id.drawer_layout) as DrawerLayout).setDrawerLockMode(
                DrawerLayout.LOCK_MODE_UNLOCKED
            )
        }
    }

    /**
     * Starts the scan fixture screen and finishes the dashboard, so back navigation does not
     * return here.
     */
    fun openScanFixture() {
        startActivity(
            Intent(
                this,
                SCScanFixtureActivity::class.java
            )
        )
        finish()
    }

    /**
     * Shows the given message through CommonUtils.showServerErrorToast, even though the caller
     * passes a success message.
     */
    fun showToast(successMessage: String) {
        CommonUtils.showServerErrorToast(this, successMessage)
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop, while this activity is
     * registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkusReceivedEvent(event: Events.EventReceivedSkusPrompt) {
        showReceivedSkusPrompt()
    }

    /**
     * Registers on start so events are only received while the activity is visible.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault()
            .register(this)
    }

    /**
     * Unregisters on stop, balancing the onStart registration; without it a second registration on
     * the next start would throw.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault()
            .unregister(this)
    }
}
