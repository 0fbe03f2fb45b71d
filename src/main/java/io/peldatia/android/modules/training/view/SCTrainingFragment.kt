/*
 * Training screen fragment that inflates fragment_training, opens SCWalkThroughActivity when the
 * w2 text is tapped, shows or hides the u1 banner, and logs screen events through its injected
 * presenter. Each resume logs a navigation event, and destroying the view releases the presenter.
 * The methods that touch the view dereference it with !!, so they must run only between
 * onCreateView and onDestroyView.
 */
package io.peldatia.android.modules.training.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseFragment
import io.peldatia.android.modules.training.interactor.ISCTrainingInteractor
import io.peldatia.android.modules.training.presenter.SCTrainingPresenter
import io.peldatia.android.modules.walkthrough.view.SCWalkThroughActivity
import io.peldatia.android.utils.SCAppConstants
import javax.inject.Inject

class SCTrainingFragment: SCBaseFragment(), ISCTrainingView {

    @Inject
    lateinit var mPresenter: SCTrainingPresenter<ISCTrainingView, ISCTrainingInteractor>

    companion object {
        fun newInstance(): SCTrainingFragment = SCTrainingFragment()
    }


    private fun bindClickListeners() {
        view!!.findViewById<TextView>(R.id.w2).setOnClickListener {
            startActivity(Intent(context, SCWalkThroughActivity::class.java))
        }
    }

    override fun showBanner() {
        view!!.findViewById<View>(R.id.u1).visibility = View.VISIBLE
    }

    override fun hideBanner() {
        view!!.findViewById<View>(R.id.u1).visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Passing null takes the else branch, so each resume logs NAVIGATE_SCREEN with this
        // fragment's toString() rather than ENTER_FOREGROUND.
        onForegroundChanged(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindClickListeners()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_training, container, false)

    /**
     * Only an explicit true logs ENTER_FOREGROUND; both false and null log NAVIGATE_SCREEN.
     */
    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        if(appEntersOnForeground == true)
            mPresenter.logEvent(SCAppConstants.LogEvent.ENTER_FOREGROUND, "PROD")
        else
            mPresenter.logEvent(SCAppConstants.LogEvent.NAVIGATE_SCREEN, toString())
    }

    override fun initViews() {
        
    }

    override fun onDestroyView() {
        // The presenter is released each time the view is destroyed, not only when the fragment
        // itself goes away.
        mPresenter.release()
        super.onDestroyView()
    }
    
}
