/*
 * Profile screen fragment. It inflates its layout, attaches itself to the injected presenter,
 * fills the text views from the presenter's getters, and wires three tappable items to navigation
 * or to a logout confirmation. Views are found through findCachedView, which keeps them in
 * viewCache until onDestroyView clears it, so lookups work only while the view hierarchy exists.
 * Each navigation starts a new activity and finishes the host activity. Confirming logout logs an
 * event, clears stored data through the presenter and opens the login screen. Each resume logs a
 * screen navigation event.
 */
package io.peldatia.android.modules.profile.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseFragment
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity
import io.peldatia.android.modules.login.view.SCLoginActivity
import io.peldatia.android.modules.login.view.SCUserNameActivity
import io.peldatia.android.modules.profile.interactor.ISCProfileInteractor
import io.peldatia.android.modules.profile.presenter.SCProfilePresenter
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCAppConstants.UserType
import io.peldatia.android.utils.SCDialogFragment
import javax.inject.Inject

@Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class SCProfileFragment : SCBaseFragment(), ISCProfileView {

    /**
     * Filled by Dagger through the injector that SCProfileProvider contributes; it is first read
     * in onViewCreated, so injection must have happened by then.
     */
    @Inject
    lateinit var mPresenter: SCProfilePresenter<ISCProfileView, ISCProfileInteractor>

    /**
     * Holds the open logout dialog; both dialog buttons reset it to null.
     */
    private var dialogFragment: SCDialogFragment? = null

    /**
     * Caches found views by layout id; the entries point into the current view hierarchy and are
     * dropped in clearViews.
     */
    val viewCache : MutableMap<Int, View> = LinkedHashMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sc_fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.attachView(this)
        // This call and setupClickListeners rely on view being non-null, which holds here because
        // onCreateView has already returned the inflated layout.
        initViews()
        setupClickListeners()
    }

    /**
     * Each of these ids must exist in the layout, because a missing view makes findCachedView
     * return null and the cast to TextView throw.
     */
    override fun initViews() {
        (findCachedView(R.id.tvDisplayName) as TextView).text = mPresenter.getDisplayName()
        (findCachedView(R.id.tvUserId) as TextView).text = mPresenter.getUserId()
        (findCachedView(R.id.tvPhone) as TextView).text = mPresenter.getPhone()
        (findCachedView(R.id.tvStoreName) as TextView).text = mPresenter.getStoreName()
        (findCachedView(R.id.tvEmail) as TextView).text = mPresenter.getEmail()
        (findCachedView(R.id.tvUserType) as TextView).text = "(" + getUserTypeLabel() + ")"
        val location = mPresenter.getAddress()
        // Only a non-null, non-empty address replaces the layout's text, so an empty string keeps
        // whatever the layout already shows.
        if (location != null && location.isNotEmpty()) {
            (findCachedView(R.id.tvAddress) as TextView).text = location
        }
    }

    private fun getUserTypeLabel(): String {
        // The when covers all three UserType values, so it needs no else branch, and adding a
        // value would stop this from compiling until it is handled.
        return when (mPresenter.getUserType()) {
            UserType.PLAYER -> getString(R.string.player)
            UserType.AUDITOR -> getString(R.string.auditor)
            UserType.STORE_MANAGER -> getString(R.string.store_manager)
        }
    }

    private fun setupClickListeners() {
        // Safe calls skip a listener whose view is absent instead of throwing.
        findCachedView(R.id.tvCountKey)?.setOnClickListener { openCountKeySelection() }
        findCachedView(R.id.tvUserName)?.setOnClickListener { openUserNameScreen() }
        findCachedView(R.id.tvLogout)?.setOnClickListener { showLogoutDialog() }
    }

    private fun openCountKeySelection() {
        startActivity(Intent(activity, SCCountKeySelectionActivity::class.java))
        // Finishing the host activity takes the profile screen off the back stack; once the
        // fragment is detached, activity is null and finish is skipped.
        activity?.finish()
    }

    private fun openUserNameScreen() {
        startActivity(Intent(activity, SCUserNameActivity::class.java))
        activity?.finish()
    }

    private fun showLogoutDialog() {
        // Runs only while the fragment is attached to an activity, whose support fragment manager
        // shows the dialog.
        activity?.let {
            dialogFragment = SCDialogFragment.createDialogWithButtonTitles(object : SCDialogFragment.SCDialogListener {
                override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                    this@SCProfileFragment.dialogFragment = null
                }

                override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                    this@SCProfileFragment.dialogFragment = null
                    // Logs with the session id before logout clears preferences and storage, and
                    // only then leaves for the login screen.
                    mPresenter.logEvent(SCAppConstants.LogEvent.LOGOUT, mPresenter.getSessionId())
                    mPresenter.logout()
                    redirectToLogin()
                }
            }, R.layout.sc_dialog_fragment,
                io.peldatia.android.R.id.tvDialogTitle, getString(R.string.confirmation_popup_title),
                io.peldatia.android.R.id.btnDialogPositive,
                io.peldatia.android.R.id.btnDialogNegative,
                io.peldatia.android.R.id.tvDialogDescription, getString(R.string.logout_description), getString(R.string.logout),
                getString(R.string.btn_select_negative), false)
            dialogFragment?.showDialog(it.supportFragmentManager)
        }
    }

    override fun onResume() {
        super.onResume()
        // A null flag is not true, so resuming always logs NAVIGATE_SCREEN with this fragment's
        // toString().
        onForegroundChanged(null)
    }

    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        // Only an explicit true logs ENTER_FOREGROUND; false and null both log a screen
        // navigation.
        if (appEntersOnForeground == true) {
            mPresenter.logEvent(SCAppConstants.LogEvent.ENTER_FOREGROUND, "PROD")
        } else {
            mPresenter.logEvent(SCAppConstants.LogEvent.NAVIGATE_SCREEN, toString())
        }
    }

    private fun redirectToLogin() {
        startActivity(Intent(activity, SCLoginActivity::class.java))
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy, so clearing them makes the next
        // onViewCreated look up the new views.
        clearViews()
    }

    override fun clearViews() {
        viewCache.clear()
    }

    // Looks a view up in the fragment's root once and caches it by id
    fun findCachedView(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            // A missing root view or id returns null without caching anything, so the next call
            // tries the lookup again.
            cachedView = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cachedView
        }
        return cachedView
    }

    override fun showBanner() {
        // Throws if the layout has no banner view or the view has been destroyed.
        findCachedView(R.id.banner)!!.visibility = View.VISIBLE
    }

    override fun hideBanner() {
        findCachedView(R.id.banner)!!.visibility = View.GONE
    }

    companion object {
        /**
         * Takes no arguments, because the fragment reads all of its data from the presenter.
         */
        fun newInstance(): SCProfileFragment {
            return SCProfileFragment()
        }
    }
}
