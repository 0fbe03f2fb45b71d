/*
 * Runs a startup screen that loads SKU data through the injected presenter and then moves on to
 * the user name screen. onCreate attaches the view and calls initScreen, which stops any running
 * sync and starts updateSkus. The presenter reports back through onStateChanged, showSkuProgress
 * and the error callbacks. State codes lead either to retries or, at 114, to an optional terms
 * dialog fetched from the backend before onSkuLoadSuccess navigates away. A network callback,
 * registered between onResume and onPause, flushes pending queue messages and logs whenever a
 * network becomes available.
 */
package io.peldatia.android.modules.welcome.view

import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity
import io.peldatia.android.modules.login.view.SCLoginActivity
import io.peldatia.android.modules.login.view.SCUserNameActivity
import io.peldatia.android.modules.welcome.interactor.ISCGatheringInfoInteractor
import io.peldatia.android.modules.welcome.presenter.SCGatheringInfoPresenter
import io.peldatia.android.services.remote.Events
import io.peldatia.android.services.remote.SCBackend
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.EspressoIdlingResource
import io.peldatia.android.utils.NetworkUtils
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment
import java.net.URL
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_gathering_common_info.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Activity class to gather information
 */
class SCGatheringInfoActivity : SCBaseActivity(), ISCGatheringInfoView {
  /**
   * Attached to this view in onCreate and released in onDestroy.
   */
  @Inject
  lateinit var mPresenter: SCGatheringInfoPresenter<ISCGatheringInfoView, ISCGatheringInfoInteractor>

  /**
   * Built once per instance so the same object can be registered in onResume and unregistered in
   * onPause; Android rejects unregistering a callback that was never registered.
   */
  private val networkCallback: ConnectivityManager.NetworkCallback = createNetworkCallback()

  /**
   * Branches 110, 111 and 113 mark a step with a white label and an error icon and retry it.
   * Branch 112 decides whether to subscribe for added SKUs, and 114 completes the flow. Any other
   * code is ignored.
   */
  override fun onStateChanged(type: Int) {
    when (type) {
      110 -> {
        create_key_text.setTextColor(Color.WHITE)
        create_key_error_icon.visibility = View.VISIBLE
        retryLoadCompanyName()

      }
      111 -> {
        sku_progress_text.text = getString(R.string.update_sku_startup)
        update_sku_progress.visibility = View.INVISIBLE
        company_name_text.setTextColor(Color.WHITE)
        company_name_error_icon.visibility = View.VISIBLE
        retryFetchCompany()
      }
      112 -> {
        // With sync disabled, the method recurses straight into the 114 branch.
        val enableSkuSync = mPresenter.isSkuSyncEnabled()
        if (enableSkuSync) {
          mPresenter.subscribeAddedSkus()
        } else {
          onStateChanged(114)
        }
      }
      113 -> {
        sku_progress_text.text = getString(R.string.update_sku_startup)
        company_name_text.setTextColor(Color.WHITE)
        company_name_error_icon.visibility = View.VISIBLE
        retryFetchCountKey()
      }
      114 -> {
        update_skus_text.setTextColor(Color.WHITE)
        update_skus_error_icon.visibility = View.VISIBLE
        val context = this
        // The legal text is read over the network off the main thread; views are touched only
        // inside uiThread.
        doAsync {
          var legaleaseText = ""
          // Example: a company name a.b becomes a-b, which is placed between the base URL and the
          // dot_html string.
          val companyNameWithDash = mPresenter.getCompanyName().replace(".", "-")
          try {
            val legaleaseURL = URL(SCBackend.url(context.getString(R.string.legaleaze_base_url) + companyNameWithDash + context.getString(R.string.dot_html)))
            legaleaseText = String(legaleaseURL.readBytes(), Charsets.UTF_8)
          } catch (e: Exception) {
            // Without a legal text the dialog is skipped
          }

          uiThread {
            val TAG = javaClass.canonicalName.toString()
            // An empty text, whether from a failed request or an empty response, completes at
            // once; otherwise completion waits for the OK button.
            if (legaleaseText != "") {
              val mDialogBuilder = AlertDialog.Builder(context)
              mDialogBuilder.setTitle(getString(R.string.terms_and_conditions))
              mDialogBuilder.setMessage(Html.fromHtml(legaleaseText, Html.FROM_HTML_MODE_LEGACY))
              mDialogBuilder.setPositiveButton(context.getString(R.string.ok)) { _, _ -> onSkuLoadSuccess() }
              val alertDialog = mDialogBuilder.create()
              alertDialog.show()
              Log.i(TAG, "Yes legalease: " + legaleaseText)
            } else {
              Log.i(TAG, "No legaleaze required for client " + companyNameWithDash)
              onSkuLoadSuccess()
            }
          }
        }
      }
    }
  }

  /**
   * The retry helpers share one pattern: check connectivity, then reissue a presenter call with
   * the stored count key, or else show the no-connection dialog, whose button retries the SKU
   * load.
   */
  private fun retryFetchCountKey() {
    if (NetworkUtils.isNetworkAvailable(this)) {
      mPresenter.startSkuUpdate(mPresenter.getCountKey())
    } else {
      showError(getString(R.string.no_connection))
    }
  }

  private fun retryFetchCompany() {
    if (NetworkUtils.isNetworkAvailable(this)) {
      mPresenter.recheckStoreSkus(mPresenter.getCountKey())
    } else {
      showError(getString(R.string.no_connection))
    }
  }

  private fun retryLoadCompanyName() {
    if (NetworkUtils.isNetworkAvailable(this)) {
      mPresenter.subscribeAndFetchSkus(mPresenter.getCountKey(), mPresenter.getCompanyName())
    } else {
      showError(getString(R.string.no_connection))
    }
  }

  /**
   * Decrements the Espresso idling counter before starting the update; onSkuLoadSuccess and
   * showError increment it again.
   */
  private fun retryLoadSkus() {
    if (NetworkUtils.isNetworkAvailable(this)) {
      EspressoIdlingResource.decrement()
      mPresenter.updateSkus(mPresenter.getCountKey())
    } else {
      showError(getString(R.string.no_connection))
    }
  }

  private fun createNetworkCallback(): ConnectivityManager.NetworkCallback =
      object : ConnectivityManager.NetworkCallback() {
        // Pending queue messages are sent only when the list is non-null, while pending logs are
        // uploaded in either case.
        override fun onAvailable(network: Network) {
          super.onAvailable(network)
          Log.d("NETWORK", "YES")
          // Sending pending sqs messages.
          val sqsList = mPresenter.getPendingSqsList()
          if (sqsList != null) {
            mPresenter.sendSqsList(sqsList, mPresenter.getSqsHelper())
          }
          mPresenter.uploadPendingLogs(mPresenter.getSqsHelper())
        }

        override fun onLost(network: Network) {
          super.onLost(network)
          Log.d("NETWORK", "NO")
        }
      }

  override fun onDataEmpty() {}

  override fun showBanner() {
    banner_text.visibility = View.VISIBLE
  }

  override fun hideBanner() {
    banner_text.visibility = View.GONE
  }

  /**
   * Example log extra: count key K and company C give "CountKey- K/CompanyName- C)".
   */
  fun onSkuLoadSuccess() {
    EspressoIdlingResource.increment()
    navigateToUserName()
    val extras = "CountKey- " + mPresenter.getCountKey() + "/CompanyName- " + mPresenter.getCompanyName() + ")"
    mPresenter.logEvent(SCAppConstants.LogEvent.SKU_LOAD_SUCCESS, extras)
  }

  /**
   * The clear-task flags leave the new activity alone in a fresh task, and finish also ends this
   * instance.
   */
  fun navigateToCountKeySelection() {
    val intent = Intent(this, SCCountKeySelectionActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
    finish()
  }


  fun navigateToUserName() {
    val intent = Intent(this, SCUserNameActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
    finish()
  }

  /**
   * Stops any earlier sync before starting a new load, so two updates do not run at once.
   */
  fun initScreen() {
    mPresenter.stopSkuSync()
    sku_progress_text.text = getString(R.string.update_sku_startup)
    Glide.with(this)
            .load(R.raw.ic_update_sku_anim)
            .into(find_skus_progress_img)
    retryLoadSkus()
  }

  /**
   * Delivered on the main thread, and only between onStart and onStop, while this activity is
   * registered with EventBus.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSkusReceivedEvent(event: Events.EventReceivedSkusPrompt) {
    showReceivedSkusPrompt()
  }

  override fun showError(errorMessage: String?) {
    EspressoIdlingResource.increment()
    // A null or empty message falls back to the default API error text.
    var message = if (errorMessage.isNullOrEmpty()) getString(R.string.api_default_error) else errorMessage
    val dialogListener = object : SCDialogFragment.SCDialogListener {
      override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
        // Only these two messages lead back to count key selection; every other error, including
        // text resolved by showErrorCode2, retries the SKU load.
        if (message == "No skus found." || message == getString(R.string.count_key_not_found)) {
          navigateToCountKeySelection()
        } else {
          retryLoadSkus()
        }
      }

      override fun onNegativeClick(dialogFragment: SCDialogFragment) {}
    }
    // Create the dialog
    val exitDialog = SCDialogFragment.createTitledDialog(dialogListener,
            R.layout.common_stacked_dialog,
            -1,
            null,
            R.id.dialog_exit_positive_btn,
            R.id.dialog_exit_message,
            message,
            getString(R.string.retry),
            false
    )
    exitDialog.showDialog(supportFragmentManager)
  }

  /**
   * Both types show the same percentage in different formatted strings, and the same value sets
   * the bar's progress.
   */
  override fun showSkuProgress(percentComplete: Int, type: SCGatheringInfoPresenter.SkuProgress) {
    update_sku_progress.visibility = View.VISIBLE
    when (type) {
      SCGatheringInfoPresenter.SkuProgress.DOWNLOAD -> sku_progress_text.text = getString(R.string.sku_data_retrieved, percentComplete)
      SCGatheringInfoPresenter.SkuProgress.UPDATE_LOCAL_DB -> sku_progress_text.text = getString(R.string.sku_downloading, percentComplete)
    }
    update_sku_progress.progress = percentComplete
  }

  /**
   * finishAffinity closes this activity and those below it in the same task once login has
   * started.
   */
  override fun onSessionExpired() {
    CommonUtils.showServerErrorToast(this, getString(R.string.session_expired))
    val intent = Intent(this, SCLoginActivity::class.java)
    startActivity(intent)
    finishAffinity()
  }

  /**
   * Resolves the code to a string resource through SCAppConstants.Error.fromCode and then uses the
   * normal error dialog.
   */
  override fun showErrorCode2(errorCode: Int) {
    val message = getString(SCAppConstants.Error.fromCode(errorCode).errorMessageResId)
    showError(message)
  }

  /**
   * onResume passes null, which falls into the else branch and logs a navigation event carrying
   * this activity's toString.
   */
  override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
    if (appEntersOnForeground == true) {
      mPresenter.logEvent(SCAppConstants.LogEvent.ENTER_FOREGROUND, "PROD")
    } else {
      mPresenter.logEvent(SCAppConstants.LogEvent.NAVIGATE_SCREEN, toString())
    }
  }

  override fun onTagChanged(tag: String) {}

  /**
   * The view is attached before initScreen starts the load, so the presenter has a target for the
   * callbacks that load produces.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mPresenter.attachView(this)
    setContentView(R.layout.activity_gathering_common_info)
    initScreen()
  }

  override fun onDestroy() {
    super.onDestroy()
    // The flag is cleared here rather than in onPause, so isResumed keeps returning true while the
    // activity is paused.
    resumed = false
    mPresenter.release()
  }

  override fun onPause() {
    super.onPause()
    NetworkUtils.getConnectivityManager(this).unregisterNetworkCallback(networkCallback)
  }

  override fun onResume() {
    super.onResume()
    onForegroundChanged(null)
    resumed = true
    // Paired with the unregister call in onPause.
    NetworkUtils.getConnectivityManager(this).registerNetworkCallback(
            NetworkUtils.defaultRequest,
            networkCallback)
  }

  override fun onStart() {
    super.onStart()
    // Paired with unregister in onStop, so events are not delivered to a stopped activity.
    EventBus.getDefault().register(this)
  }

  override fun onStop() {
    super.onStop()
    EventBus.getDefault().unregister(this)
  }

  companion object {
    /**
     * Shared by every instance of this activity and readable without an instance through
     * isResumed.
     */
    private var resumed = false

    fun isResumed(): Boolean {
      return resumed
    }
  }
}
