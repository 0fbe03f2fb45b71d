/*
 * Asks Play Core whether an app update exists and reports the answer through a caller-supplied
 * IUpdateAvailable. The constructor builds an AppUpdateManager from the activity and stores the
 * callback. isAppUpdateAvailable then requests the update info and, when that task succeeds,
 * passes true only when the availability is UPDATE_AVAILABLE, and false otherwise.
 */
package io.peldatia.android.utils

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.UpdateAvailability
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class AppUpdateHelper(activity: Activity, private var requestCode: Int, callback: IUpdateAvailable) :
    InstallStateUpdatedListener {

    private var updateManager: AppUpdateManager? = null
    private var activity: Activity? = null
    private var callback: IUpdateAvailable? = null

    init {
        this.activity = activity
        if (activity != null) {
            updateManager = AppUpdateManagerFactory.create(activity)
            this.callback = callback
        }
    }

    fun isAppUpdateAvailable() {

        var updateAvailable = false
        GlobalScope.launch(Dispatchers.Default) {
            coroutineScope {
                // The update-info task is obtained on the main thread, and its success listener is
                // attached on the main thread as well.
                val appUpdateTask = withContext(Dispatchers.Main) {
                    updateManager?.appUpdateInfo
                }
                withContext(Dispatchers.Main) {
                    // Only success is observed, so if the task fails the callback is never called.
                    appUpdateTask?.addOnSuccessListener {
                        updateAvailable = it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        callback?.onUpdateAvailable(updateAvailable)
                    }
                }
            }
        }
    }

    override fun onStateUpdate(state: InstallState) {
        state.installStatus()
    }

    /**
     * The caller implements this to receive the single boolean result.
     */
    interface IUpdateAvailable {
        fun onUpdateAvailable(updateAvailable: Boolean)
    }
}
