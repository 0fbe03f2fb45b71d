/*
 * Requests the camera permission and opens the app settings screen for an activity given through
 * setActivity. setActivity must be called first because every method reads the lateinit activity.
 * ActivityCompat's rationale flag picks the path: after a denial, true asks again and false opens
 * settings. requestCameraPermissionIfNeeded asks only when the flag is false.
 */
package io.gallero.sdk.ui.view.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat

class PermissionAwareDelegate : PermissionAware {

    companion object

    /**
     * The JVM setter is renamed so it does not clash with the setActivity override.
     */
    @set:JvmName("assignActivity") // setActivity below is the public setter
    private lateinit var activity: Activity

    fun handleCameraPermissionDenied() {
        if (activity.let {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    it,
                    Manifest.permission.CAMERA
                )
            }
        ) {
            askCameraPermission()
        } else {
            openAppSettings()
        }
    }

    fun openAppSettings() {
        val uri = Uri.fromParts("package", activity.packageName, null)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        // Needed so the settings screen starts in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    fun requestCameraPermissionIfNeeded() {
        // No explanation needed, we can request the permission.
        if (activity.let {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    it,
                    Manifest.permission.CAMERA
                )
            }.not()
        ) {
            askCameraPermission()
        }

    }

    private fun askCameraPermission() {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.CAMERA),
            2726
        )
    }


    override fun setActivity(activity: Activity) {
        this.activity = activity
    }
}
