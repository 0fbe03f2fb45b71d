/*
 * Abstract activity base that lets a local broadcast close the screen and passes permission
 * handling to a delegate. onCreate registers a LocalBroadcastManager receiver for an action built
 * from the concrete class name, and onDestroy unregisters it. A broadcast whose keep-result extra
 * is true calls onForceClose. Any other matching broadcast sets RESULT_CANCELED and finishes.
 */
package io.gallero.sdk.ui.view.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.gallero.sdk.ui.GalleroActivityResult

abstract class BaseActivity : AppCompatActivity(), Cancelable, Licensable, Initializable,
    PermissionAware {

    protected interface RtuCompanion<R : GalleroActivityResult<*>> {

    }

    /**
     * Called when the activity is force-closed and its result should be kept.
     */
    open fun onForceClose() {
        // NOP
    }

    //region <base functions>
    //<editor-fold defaultstate="collapsed">
    companion object

    /**
     * The suffix is the runtime subclass name, so a subclass named CameraActivity listens only on
     * the action ending in FORCE_CLOSECameraActivity and ignores other screens' broadcasts.
     */
    private fun buildForceCloseAction() =
        "GALLERO_RTU_UI_ACTION_FORCE_CLOSE${javaClass.simpleName}"

    private val permissionDelegate = PermissionAwareDelegate()

    /**
     * Broadcast receiver registered for a broadcast intent to force close this Activity.
     */
    private lateinit var forceCloseBroadcastReceiver: BroadcastReceiver

    private fun registerForceCloseReceiver() {
        // The delegate reads its lateinit activity on every call, so it gets this activity here,
        // during onCreate.
        this.setActivity(this)
        forceCloseBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (intent?.action == buildForceCloseAction()) {
                    handleForceClose(intent)
                }
            }
        }
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(forceCloseBroadcastReceiver, IntentFilter(buildForceCloseAction()))
    }

    private fun handleForceClose(intent: Intent) {
        // A broadcast without this extra reads as false, so it takes the cancel-and-finish path.
        val keepResult =
            intent.getBooleanExtra("GALLERO_RTU_UI_FORCE_CLOSE_KEEP_RESULT_ARG", false)
        if (keepResult) {
            onForceClose()
        } else {
            this.setResult(Activity.RESULT_CANCELED)
            this.finish()
        }
    }
    //</editor-fold>
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForceCloseReceiver()
    }

    override fun onDestroy() {
        // This relies on onCreate having assigned the lateinit receiver; reading it before then
        // throws.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(forceCloseBroadcastReceiver)
        super.onDestroy()
    }
    override fun setActivity(activity: Activity) {
        permissionDelegate.setActivity(activity)
    }
}
