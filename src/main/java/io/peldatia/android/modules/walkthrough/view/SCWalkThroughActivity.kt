/*
 * Shows a six-page onboarding pager: SCWalkThroughAdapter supplies one image per page, and this
 * activity redraws a row of dots and swaps the title, caption and button texts each time a page is
 * selected. The shared button b3 leads to openDashboard, which tells the presenter through
 * setWalkThroughVisible, opens SCDashboardActivity and finishes this screen. The presenter is
 * attached in onCreate, lifecycle callbacks log events through it, and EventBus delivery runs only
 * between onStart and onStop.
 */
package io.peldatia.android.modules.walkthrough.view

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.walkthrough.interactor.ISCWalkThroughInteractor
import io.peldatia.android.modules.walkthrough.presenter.ISCWalkThroughPresenter
import io.peldatia.android.services.remote.Events
import io.peldatia.android.utils.SCAppConstants
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class SCWalkThroughActivity : SCBaseActivity(), ISCWalkThroughView, View.OnClickListener {


    /**
     * Must be injected before onCreate calls attachView, or the lateinit access throws.
     */
    @Inject
    lateinit var mPresenter: ISCWalkThroughPresenter<ISCWalkThroughView, ISCWalkThroughInteractor>

    private var viewPager: ViewPager? = null
    private var dotsContainer: LinearLayout? = null
    private var pagerAdapter: SCWalkThroughAdapter? = null
    private var currentPage: Int = 0

    /**
     * Takes string resource ids; the button defaults to the next label, so only the last page
     * passes another one.
     */
    fun setPageTexts(title: Int, caption: Int, button: Int = R.string.walkthrough_next) {

        findViewById<TextView>(R.id.Z2).text = getString(title)
        findViewById<TextView>(R.id.X2).text = getString(caption)
        findViewById<TextView>(R.id.b3).text = getString(button)

    }

    /**
     * Rebuilds the whole dot row on each call: it clears the container, adds six inactive bullets,
     * then colours the one at index active. Six matches the adapter's six images, and an index
     * outside 0 to 5 throws ArrayIndexOutOfBoundsException.
     */
    fun updateDots(index: Int) {

        val ACTIVE_COLOR = R.color.walkthrough_dot_active
        val INACTIVE_COLOR = R.color.walkthrough_dot_inactive

        val dots = arrayOfNulls<TextView>(6)
        dotsContainer?.removeAllViews()

        for (i in dots.indices) {
            dots[i] = TextView(this).apply {
                text = Html.fromHtml("&#8226;")
            }
            dots[i]?.textSize = 35f
            dots[i]?.setTextColor(getColor(INACTIVE_COLOR))
            dotsContainer?.addView(dots[i])
        }

        dots[index]?.setTextColor(getColor(ACTIVE_COLOR))

    }

    /**
     * b3 is the only id handled, and a tap on it opens the dashboard whichever page is showing.
     */
    override fun onClick(v: View?) {

        when (v?.id) {

            R.id.b3 -> {

                openDashboard()

            }

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_walkthrough)

        mPresenter.attachView(this)

        dotsContainer = findViewById(R.id.LinearLayoutWalkthroughDots)
        viewPager = findViewById(R.id.ViewPager1)

        pagerAdapter = SCWalkThroughAdapter(this)
        viewPager?.adapter = pagerAdapter

        // Display preset page, as if first time was opened
        updateDots(0)
        // Attaching pager listener to ViewPager
        viewPager?.addOnPageChangeListener(pageChangeListener)
        // ViewPager does not report its initial page to the listener, so page 0 is selected by
        // hand after layout. pageChangeListener is already set here because property initializers
        // run at construction.
        viewPager?.post {
            pageChangeListener.onPageSelected(0)
        }



        findViewById<TextView>(R.id.b3)?.setOnClickListener(this)

    }

    override fun onViewReady() {


    }

    /**
     * Only true logs a foreground entry; false, and the null that onResume passes, log a screen
     * navigation tagged with this activity's toString.
     */
    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {

        if (appEntersOnForeground == true)
            mPresenter.logEvent(SCAppConstants.LogEvent.ENTER_FOREGROUND, "PROD")
        else
            mPresenter.logEvent(SCAppConstants.LogEvent.NAVIGATE_SCREEN, this.toString())

    }

    override fun onResume() {
        super.onResume()
        onForegroundChanged(null)
    }


    override fun onTagChanged(tag: String) {

    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // Keeps the dots, currentPage and texts in step with the pager; for example, position 5
        // lights the last dot, shows title_6 and caption_6, and relabels b3 with
        // walkthrough_start.
        override fun onPageSelected(position: Int) {

            // Set dot active on selected page
            updateDots(position)

            // Remember current page
            currentPage = position

            // Show the texts of the selected page

            if(position == 0) {

                setPageTexts(R.string.walkthrough_title_1, R.string.walkthrough_caption_1)

            } else if (position == 1){

                setPageTexts(R.string.walkthrough_title_2, R.string.walkthrough_caption_2)

            } else if (position == 2) {

                setPageTexts(R.string.walkthrough_title_3, R.string.walkthrough_caption_3)

            } else if (position == 3){

                setPageTexts(R.string.walkthrough_title_4, R.string.walkthrough_caption_4)

            } else if (position == 4) {

                setPageTexts(R.string.walkthrough_title_5, R.string.walkthrough_caption_5)

            } else if (position == 5){

                setPageTexts(R.string.walkthrough_title_6, R.string.walkthrough_caption_6, R.string.walkthrough_start)

            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so SKU prompts posted while the screen is stopped are not
        // delivered to it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whichever thread posted it; the
     * event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkusReceivedEvent(eventReceivedSKUs: Events.EventReceivedSkusPrompt) {
       showSkusPrompt()
    }


    /**
     * Notifies the presenter before leaving; CLEAR_TOP drops any activities above an existing
     * dashboard in the task, and finish removes the walkthrough so that Back does not return to
     * it.
     */
    fun openDashboard() {

        notifyPresenterVisibility(true)

        val intent = Intent(this, SCDashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    fun notifyPresenterVisibility(vis: Boolean) {
        mPresenter.setWalkThroughVisible(vis)
    }

    override fun showBanner() {
        findViewById<View>(R.id.u1).visibility = View.VISIBLE
    }

    /**
     * GONE also frees the banner's layout space, unlike INVISIBLE.
     */
    override fun hideBanner() {
        findViewById<View>(R.id.u1).visibility = View.GONE
    }



}
