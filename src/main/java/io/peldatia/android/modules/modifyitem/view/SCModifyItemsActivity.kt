/*
 * Shows the list of items to modify for the current barcode and lets the user add items through
 * the scan screen, abandon, or submit the modification. onCreate attaches the view to the
 * presenter and restores a saved list into the injected adapter. It then builds the views and asks
 * the presenter to fetch audit counts only when nothing was restored. The adapter field is shared
 * state: showModifyItems replaces it, and later saves, scan results and requireAdapter all act on
 * whichever adapter is current. Both confirmation dialogs show the success overlay before asking
 * the presenter to submit asynchronously, and finishTransaction sends abandon to the dashboard and
 * every other type to the congratulation screen.
 */
package io.peldatia.android.modules.modifyitem.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.handcount.view.SCCongratulationActivity
import io.peldatia.android.modules.modifyitem.interactor.ISCModifyItemsInteractor
import io.peldatia.android.modules.modifyitem.presenter.SCModifyItemsPresenter
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants.LogEvent
import io.peldatia.android.utils.SCAppConstants.TransactionType
import io.peldatia.android.utils.SCDialogFragment
import javax.inject.Inject

class SCModifyItemsActivity : SCBaseActivity(), ISCModifyItemsView {

    /**
     * Injected at creation but reassigned by showModifyItems; every other method reads the field
     * when it runs, so it acts on whichever adapter is current then.
     */
    @Inject
    lateinit var adapter: SCModifyItemsAdapter
    @Inject
    lateinit var presenter: SCModifyItemsPresenter<ISCModifyItemsView, ISCModifyItemsInteractor>

    /**
     * Registered in initViews during onCreate, since AndroidX requires result launchers to be
     * registered before the activity is started.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * Holds the confirmation dialog being shown; both listeners clear it on either button.
     */
    private var dialog: SCDialogFragment? = null

    /**
     * Bundle key under which onSaveInstanceState stores the adapter's items and restoreSavedList
     * reads them back.
     */
    private val saveListKey = "SAVE_INSTANCE_LIST_MODIFY"

    /**
     * Set by restoreSavedList; when true, setupRecyclerView skips the fetch so the restored list
     * is kept.
     */
    private var hasSavedItems = false
    /**
     * Read from the launching intent in initViews and passed on unchanged to the scan screen in
     * openScanItems.
     */
    private var fixtureBalanceHandCountEnabled = false

//    **************************************************************
//    ** Initializations
//    **************************************************************

    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        // onResume passes null, so resuming logs a screen navigation; only an explicit true logs
        // ENTER_FOREGROUND.
        if (appEntersOnForeground == true) {
            presenter.sendLog(LogEvent.ENTER_FOREGROUND, "PROD")
        } else {
            presenter.sendLog(LogEvent.NAVIGATE_SCREEN, toString())
        }
    }

//    **************************************************************
//    ** Activity Lifecycle Events
//    **************************************************************

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_sc_modify_items)
        // Attach before restoring or building views, because initViews and setupRecyclerView call
        // presenter methods such as currentBarcode.
        presenter.attachView(this)

        // Retrieve saved items list if exists
        restoreSavedList(savedInstanceState)
        // Views are built after the restore, so setupRecyclerView sees hasSavedItems and binds an
        // adapter that already holds the restored list.
        initViews()
        setupRecyclerView()
        setupClickListeners()
    }

    override fun onReady() {

    }

    override fun onResume() {
        super.onResume()

        onForegroundChanged(null)
    }

    override fun onTagReceived(tag: String) {

    }

    //    **************************************************************
//    ** AppCompatActivity Lifecycle Events
//    **************************************************************

    /**
     * Listener when the activity is re-entering
     *
     * @param resultCode The resulting code
     * @param data The data passed.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
    }

    /**
     * Back does not leave the screen directly; it asks for confirmation, and only a positive
     * answer abandons.
     */
    override fun onBackPressed() {
        // Handle back button press
        showAbandonDialog()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Copies the adapter's items into an ArrayList so a Serializable list is stored; any
        // failure is printed and the state is saved without the list.
        try {
            val saveList = ArrayList<SCScanItemsEntity>()
            saveList.addAll(adapter.getItemList())
            outState.putSerializable(saveListKey, saveList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onSaveInstanceState(outState)
    }

//    **************************************************************
//    ** Business Methods
//    **************************************************************

    override fun finishTransaction(tType: TransactionType) {
        // Only ABANDON_AREA goes back to the dashboard; every other type, such as
        // MODIFY_INVENTORY, goes to the congratulation screen.
        if (tType == TransactionType.ABANDON_AREA) {
            navigateToDashboard()
        } else {
            navigateToCongratulations()
        }
    }

    override fun showBanner() {
        findViewById<View>(R.id.u1).visibility = View.VISIBLE
    }

    /**
     * Builds a new adapter around the given list instead of updating the current one, then swaps
     * it in with removeAndRecycleExistingViews set to true so old view holders are not reused with
     * it.
     */
    override fun showModifyItems(modifyItems: MutableList<SCScanItemsEntity>) {
        // Update adapter data
        adapter = SCModifyItemsAdapter(mContext = this, modifyItems = modifyItems)

        // Attach adapter to RecyclerView after fetching results
        findViewById<RecyclerView>(R.id.C1).swapAdapter(adapter, true)
    }

//    **************************************************************
//    ** Getter and Setter
//    **************************************************************

    override fun requireAdapter(): SCModifyItemsAdapter {
        // Returns the field as it is now, so after showModifyItems callers get the new adapter,
        // not the injected one.
        return adapter
    }

    override fun hideBanner() {
        findViewById<View>(R.id.u1).visibility = View.GONE
    }

    override fun hideOverlay() {
        // Hides the overlay that showSuccessBanner makes visible.
        findViewById<LinearLayout>(R.id.m1).visibility = View.GONE
    }

    fun navigateToDashboard() {
        startActivity(Intent(this, SCDashboardActivity::class.java))
        // finish() drops this screen from the back stack after the dashboard is started.
        finish()
    }

    fun navigateToCongratulations() {
        val parent = this
        val success = Intent(parent, SCCongratulationActivity::class.java)
        // The count comes from the presenter, not from the adapter's list.
        success.putExtra("success_item_count", presenter.getTotalItemCount())
        success.putExtra("is_from_modify_inventory", true)
        startActivity(success)
        finish()
    }

    fun openScanItems() {
        val scanItemsIntent = Intent(this, SCScanItemsActivity::class.java)
        scanItemsIntent.putExtra("fixture_balance_hand_count_enabled", fixtureBalanceHandCountEnabled)
        // Launched through activityLauncher so its result reaches the callback registered in
        // initViews.
        activityLauncher.launch(scanItemsIntent)
    }

    /**
     * The dialog is stored in the field before it is shown; confirming shows the success overlay
     * first, then submits ABANDON_AREA with null and empty arguments.
     */
    fun showAbandonDialog() {
        // Abandon
        dialog = SCDialogFragment.createDialogWithButtonTitles(
            object : SCDialogFragment.SCDialogListener {
                override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                    this@SCModifyItemsActivity.dialog = null
                }

                override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                    this@SCModifyItemsActivity.dialog = null
                    showSuccessBanner()
                    presenter.submitTransactionAsync(TransactionType.ABANDON_AREA, null, null, "", "")
                }
            },
            R.layout.dialog_sc_yes_no,
            R.id.u0,
            getString(R.string.abandon_description),
            R.id.r0,
            R.id.R,
            R.id.S,
            getString(R.string.abandon_modify_message),
            getString(R.string.yes),
            getString(R.string.no_capitalize),
            false)
        this.dialog?.showDialog(supportFragmentManager)
    }

    /**
     * Uses the same layout and buttons as the abandon dialog, but with no title string, and
     * confirming submits MODIFY_INVENTORY instead.
     */
    fun showModifyInventoryDialog() {
        // Modify inventory
        dialog = SCDialogFragment.createDialogWithButtonTitles(
            object : SCDialogFragment.SCDialogListener {
                override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                    this@SCModifyItemsActivity.dialog = null
                }

                override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                    this@SCModifyItemsActivity.dialog = null
                    showSuccessBanner()
                    presenter.submitTransactionAsync(TransactionType.MODIFY_INVENTORY, null, null, "", "")
                }
            },
            R.layout.dialog_sc_yes_no,
            R.id.u0,
            null,
            R.id.r0,
            R.id.R,
            R.id.S,
            getString(R.string.modify_description),
            getString(R.string.yes),
            getString(R.string.no_capitalize),
            false)
        this.dialog?.showDialog(supportFragmentManager)
    }

    /**
     * Runs during onCreate after the restore; the title uses the second dash-separated part of the
     * current barcode, so A-B-C gives B and a barcode with no dash gives an empty string.
     */
    fun initViews() {
        // Initialize views and UI components
        intent?.let {
            // Defaults to false when the extra is missing.
            fixtureBalanceHandCountEnabled = it.getBooleanExtra("fixture_balance_hand_count_enabled", false)
        }
        // Only RESULT_OK with a non-empty parcelable array adds items; a cancelled or empty result
        // leaves the list unchanged.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val newItemsArray = it.data?.getParcelableArrayExtra("modify_list_new_items")
                    if (newItemsArray != null && newItemsArray.isNotEmpty()) {
                        newItemsArray.forEach { item ->
                            (item as SCScanItemsEntity).let { cItem ->
                                // Encode barcode here since on addItem, it does not check to encode barcode
                                val encodeItem = cItem.copy(barcode = CommonUtils.encodeUriComponent(cItem.barcode))
                                // Each encoded copy goes through requireAdapter, so it lands in
                                // whichever adapter is current when the result arrives.
                                requireAdapter().addItem(encodeItem)
                            }
                        }
                    }
            }
        }

        (findViewById<TextView>(R.id.V2)).text = getString(R.string.modify_items_title, presenter.currentBarcode().split("-").getOrNull(1) ?: "")
        findViewById<ImageView>(R.id.S0).setImageResource(R.drawable.ic_close)
        findViewById<RelativeLayout>(R.id.H1).setBackgroundColor(getColor(R.color.modify_heading_bg_color))
        window.statusBarColor = ContextCompat.getColor(this, R.color.modify_statusbar_bg_color)
        val btnProfile = findViewById<ImageView>(R.id.U0)
        btnProfile.visibility = View.GONE
        val btnCaptureMode = findViewById<ImageView>(R.id.V0)
        btnCaptureMode.visibility = View.GONE
    }

    private fun setupRecyclerView() {
        // Set up RecyclerView for modify item
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter bound here is the injected one, possibly already filled by restoreSavedList.
        findViewById<RecyclerView>(R.id.C1).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.C1).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.C1).adapter = adapter

        // Fetch the list of items to modify if there is no saved list
        if (!hasSavedItems) {
            // Fetches only when no list was restored, so a recreated activity keeps its saved
            // items instead of reloading counts.
            presenter.fetchAuditCounts(presenter.currentBarcode(), presenter.getAwsCountKey())
        }
    }

    fun setupClickListeners() {
        // Set up click listeners for buttons and actions
        findViewById<ImageView>(R.id.S0).setOnClickListener { showAbandonDialog() }
        findViewById<Button>(R.id.C).setOnClickListener { openScanItems() }
        findViewById<Button>(R.id.F).setOnClickListener { showModifyInventoryDialog() }
    }

    private fun restoreSavedList(savedInstanceState: Bundle?) {
        // Null on a first launch, so nothing is restored and hasSavedItems stays false.
        if (savedInstanceState != null) {
            try {
                var itemSaveList: ArrayList<SCScanItemsEntity> = ArrayList()
                // A present key sets hasSavedItems even for an empty list, so an empty saved list
                // still suppresses the fetch while nothing is put into the adapter.
                savedInstanceState.getSerializable(saveListKey)?.let {
                    hasSavedItems = true
                    itemSaveList = it as ArrayList<SCScanItemsEntity>
                } ?: run {
                    hasSavedItems = false
                    itemSaveList = ArrayList()
                }
                if (itemSaveList.isNotEmpty()) {
                    // Fills the injected adapter before setupRecyclerView binds it to the list.
                    requireAdapter().replaceItems(itemSaveList, this)
                }
            } catch (e: Exception) {
                // Failures are printed and not rethrown, so onCreate carries on building the
                // screen.
                e.printStackTrace()
            }
        }
    }

    fun showSuccessBanner() {
        findViewById<LinearLayout>(R.id.m1).visibility = View.VISIBLE
        // Glide plays the raw animation resource into the overlay image; hideOverlay hides the
        // overlay again.
        Glide.with(this).load(R.raw.ic_update_sku_anim).into(findViewById<ImageView>(R.id.N0))
    }
}
