/*
 * Lets the user switch between dark and light theme. Tapping the side that is not stored opens a
 * yes/not-now dialog; confirming applies the night mode, saves it through the presenter, refreshes
 * the selection icons and restarts the app 100 ms later. Views come from an id-keyed cache that
 * fills on first lookup and is emptied when the view is destroyed. While the fragment is resumed,
 * the dashboard toolbar stays hidden.
 */
package io.peldatia.android.modules.settings.view

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDelegate
import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseFragment
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.settings.interactor.ISCAppearanceInteractor
import io.peldatia.android.modules.settings.presenter.ISCAppearancePresenter
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment
import javax.inject.Inject
import kotlin.system.exitProcess

class SCAppearanceFragment : SCBaseFragment(), ISCAppearanceView {

    /**
     * Must be injected before onViewCreated, where updateThemeIcons reads it; an unset lateinit
     * throws.
     */
    @Inject
    internal lateinit var mPresenter: ISCAppearancePresenter<ISCAppearanceView, ISCAppearanceInteractor>

    /**
     * Holds the open confirmation dialog; both dialog buttons reset it to null.
     */
    private var dialogFragment: SCDialogFragment? = null

    // Views looked up by id, kept until the view is destroyed
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_appearance, container, false)
    }

    override fun initViews() {

    }

    override fun clearViews() {
        // Emptying the cache makes a recreated view hierarchy be looked up afresh rather than
        // returning views from the destroyed one.
        viewCache.clear()
    }

    /**
     * Returns the cached view, or finds it in the current view and caches it; when the view is not
     * created yet or lacks the id it returns null and caches nothing, so a later call tries again.
     */
    fun findCachedViewById(id: Int): View? {
        viewCache[id]?.let { return it }
        val view = view?.findViewById<View>(id) ?: return null
        viewCache[id] = view
        return view
    }

    override fun showBanner() {
        findCachedViewById(R.id.v1)!!.visibility = View.VISIBLE
    }

    override fun hideBanner() {
        findCachedViewById(R.id.v1)!!.visibility = View.GONE
    }

    private fun popBackStack() {
        try {
            // Does nothing when detached; any exception from the fragment manager is printed, not
            // propagated.
            activity?.supportFragmentManager?.popBackStack()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onPause() {
        super.onPause()
        // The cast requires a SCDashboardActivity host; any other host, or none, makes it throw.
        val mActivity = activity as SCDashboardActivity
        mActivity.setToolbarVisibility(true)
    }

    override fun onResume() {
        super.onResume()
        val mActivity = activity as SCDashboardActivity
        mActivity.setToolbarVisibility(false)
        // Null takes the non-foreground branch, so each resume logs NAVIGATE_SCREEN.
        onForegroundChanged(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here because lookups need the fragment's view, which is null before onCreateView
        // returns.
        setupClickListeners()
        updateThemeIcons()
    }

    /**
     * The nullable casts skip a missing view but still throw if an id points to a view of another
     * type.
     */
    private fun setupClickListeners() {
        // Close button
        (findCachedViewById(R.id.s) as ImageView?)?.setOnClickListener {
            onCloseClicked(it)
        }

        // Dark mode section
        (findCachedViewById(R.id.E) as LinearLayout?)?.setOnClickListener {
            onEnableDarkModeClicked(it)
        }

        // Light mode section
        (findCachedViewById(R.id.J) as LinearLayout?)?.setOnClickListener {
            onEnableLightModeClicked(it)
        }
    }

    private fun onCloseClicked(view: View?) {
        popBackStack()
    }

    /**
     * Prompts only when the stored mode differs, so tapping the current theme does nothing; the
     * light handler mirrors this.
     */
    private fun onEnableDarkModeClicked(view: View?) {
        if (!mPresenter.isDarkMode()) {
            // Show dialog to confirm the change
            showThemeSwitchDialog(true)
        }
    }

    private fun onEnableLightModeClicked(view: View?) {
        if (mPresenter.isDarkMode()) {
            // Show dialog to confirm the change
            showThemeSwitchDialog(false)
        }
    }

    private fun showThemeSwitchDialog(switchToDark: Boolean) {
        activity?.let { activity ->
            val listener: SCDialogFragment.SCDialogListener = object : SCDialogFragment.SCDialogListener {
                override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                    this@SCAppearanceFragment.dialogFragment = null
                }

                override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                    this@SCAppearanceFragment.dialogFragment = null

                    // Saving comes before updateThemeIcons because the icons read the stored value
                    // back from the presenter.
                    if (switchToDark) {
                        // Apply theme immediately
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

                        // Save preference
                        mPresenter.setDarkMode(true)
                        updateThemeIcons()
                    } else if (!switchToDark) {
                        // Apply theme immediately
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

                        // Save preference
                        mPresenter.setDarkMode(false)
                        updateThemeIcons()
                    }

                    // Restart the app to apply changes
                    val handler = Handler()
                    // Handler() uses the current thread's looper; if the fragment is detached
                    // within the 100 ms, requireActivity throws IllegalStateException.
                    handler.postDelayed({ restartApp(requireActivity()) }, 100)
                }
            }

            // Create dialog title
            val title = getString(if (switchToDark) R.string.switch_to_dark else R.string.switch_to_light)

            dialogFragment = SCDialogFragment.createDialogWithButtonTitles(
                listener,
                R.layout.generic_dialog_layout,
                R.id.l,
                null,
                R.id.o, R.id.n,
                R.id.m,
                title,
                getString(R.string.common_yes),
                getString(R.string.not_now),
                false
            )

            dialogFragment?.showDialog(activity.supportFragmentManager)
        }
    }

    /**
     * Exactly one icon ends visible: c0 when dark mode is stored, d1 otherwise; the non-null casts
     * throw if either view is missing.
     */
    private fun updateThemeIcons() {
        val isDarkMode = mPresenter.isDarkMode()

        // Update visibility of theme selection icons
        if (isDarkMode) {
            (findCachedViewById(R.id.c0) as ImageView).visibility = View.VISIBLE
            (findCachedViewById(R.id.d1) as ImageView).visibility = View.GONE
        } else if (!isDarkMode) {
            (findCachedViewById(R.id.d1) as ImageView).visibility = View.VISIBLE
            (findCachedViewById(R.id.c0) as ImageView).visibility = View.GONE
        }
    }

    /**
     * Fetches the launch intent, finishes the task's activities, starts the intent and ends the
     * process, so the relaunch begins in a new process; an exception before exitProcess is printed
     * and the app keeps running.
     */
    fun restartApp(activity: Activity) {
        try {
            // Get the launch intent for the app's main activity
            val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)

            // Finish all activities in this task
            activity.finishAffinity()

            // Start the app's launch activity
            activity.startActivity(intent)

            // Kill the current process
            exitProcess(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * True logs ENTER_FOREGROUND tagged PROD; false and null both log NAVIGATE_SCREEN with this
     * fragment's toString().
     */
    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        if (appEntersOnForeground == true)
            mPresenter.logEvent(SCAppConstants.LogEvent.ENTER_FOREGROUND, "PROD")
        else
            mPresenter.logEvent(SCAppConstants.LogEvent.NAVIGATE_SCREEN, this.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.clearViews()
    }

    companion object {

        fun newInstance(): SCAppearanceFragment {
            return SCAppearanceFragment()
        }
    }
}
