/*
 * Screen where the user picks a store for the count key received in the launching intent, then
 * opens the inventory confirmation screen with that key. onCreate attaches the presenter and asks
 * it to load stores. The presenter answers through onStoreListLoaded, which builds the adapter,
 * and refreshView then shows either the list or the empty text, along with the pending-upload
 * count. While the screen is resumed, a network callback sends pending queued items and logs
 * through the presenter whenever a network becomes available, and onPause unregisters it.
 */
package io.peldatia.android.modules.countkey.view

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.countkey.interactor.ISCStoreSelectionInteractor
import io.peldatia.android.modules.countkey.model.SCCountKeysResponse
import io.peldatia.android.modules.countkey.model.SCStoreListResponse
import io.peldatia.android.modules.countkey.presenter.SCStoreSelectionPresenter
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.NetworkUtils
import io.peldatia.android.utils.SCAppConstants
import io.sentry.IScope
import io.sentry.Sentry

import javax.inject.Inject

class SCStoreSelectionActivity : SCBaseActivity(), ISCStoreSelectionView, SCStoreListAdapter.StoreListListener {

  @Inject
  lateinit var mPresenter: SCStoreSelectionPresenter<ISCStoreSelectionView, ISCStoreSelectionInteractor>

  private var storeListAdapter: SCStoreListAdapter? = null

  private var countKey: SCCountKeysResponse.Data? = null

  /**
   * One instance is kept for the activity's lifetime, so the object registered in onResume is the
   * same one unregistered in onPause.
   */
  private val networkCallback = createNetworkCallback()

  private fun createNetworkCallback(): ConnectivityManager.NetworkCallback {
    return object : ConnectivityManager.NetworkCallback() {

      /**
       * Called when the framework connects and has declared a new network ready for use.
       * This callback may be called more than once if the {Network} that is
       * satisfying the request changes.
       *
       * @param network The [Network] of the satisfying network.
       */
      override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Log.d("NETWORK", "YES")
        // This can run more than once per connection if the satisfying network changes. Pending
        // items are sent only when the presenter returns a non-null list.
        mPresenter.getPendingSqsList()?.let { mPresenter.sendSqsList(it, mPresenter.getSqsHelper()) }
        mPresenter.uploadPendingLogs(mPresenter.getSqsHelper())
      }

      override fun onLost(network: Network) {
        super.onLost(network)
        Log.d("NETWORK", "NO")
      }
    }
  }

  private fun setupRecyclerView(view: RecyclerView?) {
    view?.apply {
      layoutManager = LinearLayoutManager(this@SCStoreSelectionActivity, RecyclerView.VERTICAL, false)
      setHasFixedSize(true)
      itemAnimator = DefaultItemAnimator()
      adapter = storeListAdapter
    }
    // Because the listener is registered here, every adapter that onStoreListLoaded builds gets
    // the activity as its listener once refreshView runs.
    storeListAdapter?.setItemClickListener(this)
  }

  private fun setupClickListeners() {
    findViewById<ImageView>(R.id.back_button).setOnClickListener {
      onBackClicked(it)
    }
    // The ?. call leaves the listener unset if the layout has no pending-upload view.
    findViewById<View>(R.id.pending_upload_layout)?.setOnClickListener {
      onConfirmClicked(it)
    }
  }

  private fun onBackClicked(view: View) {
    onBackPressed()
  }

  private fun onConfirmClicked(view: View) {
    // Processing happens inside runWithNetworkCheck, and nothing is sent when there is no pending
    // list.
    runWithNetworkCheck {
      mPresenter.getPendingSqsList()?.let {
        mPresenter.processSqsList(it)
      }
    }
  }

  private fun sendStoreScope(store: String, scope: IScope) {
    scope.setTag("store", store)
  }

  override fun showBanner() {
    findViewById<View>(R.id.banner_layout).visibility = View.VISIBLE
  }

  override fun onEmptyStoreList() {
  }

  override fun onStoreListLoaded(storeListResponse: SCStoreListResponse?) {
    storeListResponse?.let {
      // A null response keeps any earlier adapter. refreshView still runs, so the pending count is
      // updated either way.
      storeListAdapter = SCStoreListAdapter(this, it.data)
    }
    refreshView()
  }

  override fun onError(throwable: Throwable) {
    CommonUtils.showThrowableToast(this, throwable)
  }

  override fun refreshView() {
    val storeListView = findViewById<RecyclerView>(R.id.store_list_recycler_view)
    setupRecyclerView(storeListView)
    storeListAdapter?.apply {
      val listSize = itemCount
      // Before the stores load, storeListAdapter is null, so both visibility lines are skipped and
      // the views keep their layout defaults.
      findViewById<RecyclerView>(R.id.store_list_recycler_view).visibility = if (listSize > 0) View.VISIBLE else View.GONE
      findViewById<TextView>(R.id.empty_store_list_text).visibility = if (listSize > 0) View.GONE else View.VISIBLE
    }
    val count = mPresenter.pendingSyncCount
    // INVISIBLE rather than GONE keeps the layout's space reserved when the count is zero.
    findViewById<View>(R.id.pending_upload_layout).visibility = if (count > 0) View.VISIBLE else View.INVISIBLE
    findViewById<TextView>(R.id.pending_count_text).text = count.toString()
  }

  override fun onStoreSelected(position: Int, selectedStore: SCStoreListResponse.Data) {
    reportStore(selectedStore.sid.toString())
    // The sid is written into the received count key object itself, only when a key was received.
    // With no key, the extra put below is null.
    countKey?.apply { sid = selectedStore.sid }
    mPresenter.sendLog(SCAppConstants.LogEvent.STORE_SELECTED, selectedStore.sid.toString())
    val confirmInventoryIntent = Intent(this, SCConfirmInventoryActivity::class.java)
    confirmInventoryIntent.putExtra("selectedCountKey", countKey)
    startActivity(confirmInventoryIntent)
  }

  override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
    // Only an explicit true logs a foreground entry. False and null, which onResume passes, log a
    // screen navigation using the activity's toString.
    if (appEntersOnForeground == true) {
      mPresenter.sendLog(SCAppConstants.LogEvent.ENTER_FOREGROUND, "PROD")
    } else {
      mPresenter.sendLog(SCAppConstants.LogEvent.NAVIGATE_SCREEN, this.toString())
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.sc_activity_store_selection)
    mPresenter.attachView(this)
    val bundle = intent.extras
    countKey = bundle?.getParcelable("selectedCount")
    // The !! throws when the intent carries no parcelable under selectedCount or its countkey is
    // null, so the intent must supply both.
    mPresenter.loadStores(countKey?.countkey!!)
    setupClickListeners()
  }

  override fun onDestroy() {
    super.onDestroy()
    mPresenter.release()
  }

  override fun onPause() {
    super.onPause()
    NetworkUtils.getConnectivityManager(this).apply {
      unregisterNetworkCallback(networkCallback)
    }
  }

  override fun onResume() {
    super.onResume()
    // The pending count is read again on each resume. The list part is skipped until an adapter
    // exists.
    refreshView()
    onForegroundChanged(null)
    NetworkUtils.getConnectivityManager(this).apply {
      registerNetworkCallback(NetworkUtils.defaultRequest, networkCallback)
    }
  }

  override fun onTagReceived(tag: String) {
    // do nothing
  }

  override fun hideBanner() {
    findViewById<View>(R.id.banner_layout).visibility = View.GONE
  }

  fun reportStore(store: String) {
    // Sets the store as a tag on the current Sentry scope, so events captured after this call
    // carry it.
    Sentry.configureScope { sendStoreScope(store, it) }
  }
}
