/*
 * Wraps one runtime permission request for a single host, either an Activity or a Fragment, and
 * turns the platform's answer into callbacks. A constructor stores the host, the permission list
 * and a request code, then checks every permission against the app's manifest. requestPermissions
 * asks only for the permissions not yet granted and notes whether a rationale was already due. The
 * host must then pass its own onRequestPermissionsResult call here. That method matches the
 * request code and sorts the outcome into granted, denied by the user, or denied by the system,
 * reporting it through the optional PermissionCallback and the lambda fields.
 */
package io.peldatia.android.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionHelper {
    /**
     * In a partly denied request, onPermissionsDenied receives the permissions that were granted.
     * onRequestFinished follows only on the user-denial path.
     */
    interface PermissionCallback {
        fun onRequestFinished()
        fun onPermissionsGranted()
        fun onPermissionsDenied(grantedPermission: Array<String>)
        fun onDeniedBySystem()
    }

    private val tag = PermissionHelper::class.java.simpleName
    /**
     * Replaced on every requestPermissions call, so a later result reaches only the callback from
     * the most recent request.
     */
    private var callback: PermissionCallback? = null
    /**
     * These lambdas run alongside the PermissionCallback methods. They start as no-ops, and since
     * they are private, nothing outside this class reassigns them.
     */
    private var requestAllCallback: () -> Unit = {}
    private var requestIndividualCallback = { _: Array<String> -> }
    /**
     * Gets true on the denied-by-system path and false when the user denied.
     */
    private var deniedCallback = { _: Boolean -> }
    /**
     * Whether any rationale was due before the dialog. It is compared with the value after the
     * result, because the two together separate a user denial from a denial that came without
     * asking.
     */
    private var rationaleShown = false
    /**
     * Only one of activity and fragment is set, by whichever constructor ran. Code here checks
     * activity first and otherwise assumes fragment is non-null.
     */
    private var activity: Activity? = null
    private var fragment: Fragment? = null
    private var permissions: Array<String>? = null
    private var requestCode = 0

    constructor(activity: Activity, permissions: Array<String>, requestCode: Int) {
        this.activity = activity
        this.permissions = permissions
        this.requestCode = requestCode

        // Throws RuntimeException at construction if any permission is not requested in the
        // manifest.
        validateDeclaredPermissions()
    }

    constructor(fragment: Fragment, permissions: Array<String>, requestCode: Int) {
        this.fragment = fragment
        this.permissions = permissions
        this.requestCode = requestCode

        validateDeclaredPermissions()
    }

    private fun validateDeclaredPermissions() {
        for (permission in permissions!!) {
            if (!isPermissionDeclared(permission)) throw RuntimeException(
                "Permission ($permission) Not Declared in manifest"
            )
        }
    }

    /**
     * Keeps the input order. For example, [CAMERA, RECORD_AUDIO] with CAMERA already granted
     * yields [RECORD_AUDIO].
     */
    private fun filterUngranted(permissions: Array<String>): Array<String> {
        val ungranted: MutableList<String> = ArrayList()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    getContext(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            )
                ungranted.add(permission)
        }
        return ungranted.toTypedArray()
    }

    /**
     * Unchecked cast to the Context type the caller asks for. With a Fragment host it uses the
     * fragment's context, which exists only while the fragment is attached.
     */
    private fun <T : Context> getContext(): T {
        return (activity ?: fragment!!.context) as T
    }

    /**
     * Reads this app's PackageInfo with GET_PERMISSIONS and looks for an exact name match in
     * requestedPermissions. Any exception, or a host with no reachable context, ends in false,
     * which the constructor turns into a throw.
     */
    private fun isPermissionDeclared(permission: String): Boolean {
        try {
            val context: Context? = activity ?: fragment!!.activity
            val pi: PackageInfo? = if (context != null) context.packageManager?.getPackageInfo(
                context.packageName,
                PackageManager.GET_PERMISSIONS
            ) else null
            if (pi?.requestedPermissions != null)
                for (permissionName in pi?.requestedPermissions!!) {
                    if (permissionName == permission) return true
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Stops at the first permission that wants a rationale, asking the activity if there is one
     * and otherwise the fragment.
     */
    private fun shouldShowRationale(permissions: Array<String>): Boolean {
        var rationaleNeeded = false
        for (permission in permissions) {
            if (if (activity != null) ActivityCompat.shouldShowRequestPermissionRationale(
                    activity!!,
                    permission
                ) else fragment!!.shouldShowRequestPermissionRationale(permission)
            ) {
                rationaleNeeded = true
                break
            }
        }
        return rationaleNeeded
    }

    /**
     * Requires a non-null array. An empty array returns true.
     */
    fun hasPermissions(permissions: Array<String>?): Boolean {
        for (permission in permissions!!) {
            if (ContextCompat.checkSelfPermission(
                    getContext(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results for other request codes belong to other callers and are ignored.
        // An empty result means the request was interrupted, so nothing is reported.
        if (requestCode == this.requestCode && grantResults.isNotEmpty()) {
            // Pairs grantResults with permissions by index, so both arrays must line up as the
            // platform delivers them.
            val granted: MutableList<String> = ArrayList()
            var deniedFound = false
            var i = 0
            for (res in grantResults) {
                if (res != PackageManager.PERMISSION_GRANTED) deniedFound = true else granted.add(
                    permissions[i]
                )
                i++
            }
            if (deniedFound) {
                // At least one permission was denied
                val rationaleNeeded = shouldShowRationale(permissions)
                // A rationale due before or after the request means the user was asked and said
                // no. If neither was due, the denial came without the user being asked, and it is
                // reported as denied by system.
                if (rationaleShown || rationaleNeeded) {
                    Log.i(tag, "PERMISSION: Permission Denied")
                    // The denied callbacks fire only when at least one permission was granted,
                    // while onRequestFinished fires on every user denial.
                    if (granted.isNotEmpty()) {
                        callback?.onPermissionsDenied(granted.toTypedArray())
                        requestIndividualCallback(granted.toTypedArray())
                    }
                    callback?.onRequestFinished()
                    deniedCallback(false)

                } else {
                    Log.d(tag, "PERMISSION: Permission Denied By System")
                    callback?.onDeniedBySystem()
                    deniedCallback(true)
                }
            } else {
                // Permission Granted
                Log.i(tag, "PERMISSION: Permission Granted")
                callback?.onPermissionsGranted()
                requestAllCallback()
            }
        }
    }

    /**
     * Opens this app's details page in system settings. FLAG_ACTIVITY_NEW_TASK lets a non-Activity
     * context start it, and the other two flags keep the page out of history and recents.
     */
    fun openAppSettings() {
        if (getContext<Context>() == null) return
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:" + getContext<Context>().packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        getContext<Context>().startActivity(intent)
    }

    fun requestPermissions(callback: PermissionCallback?) {
        this.callback = callback
        // When everything is already granted, no dialog appears and the granted callbacks run
        // immediately, within this call.
        if (!hasPermissions(permissions)) {
            // Sampled before the dialog so that onRequestPermissionsResult can compare against it.
            rationaleShown = shouldShowRationale(permissions!!)
            if (activity != null) {
                ActivityCompat.requestPermissions(
                    activity!!,
                    filterUngranted(
                        permissions!!
                    ),
                    requestCode
                )
            } else {
                fragment!!.requestPermissions(
                    filterUngranted(permissions!!), requestCode
                )
            }
        } else {
            Log.i(tag, "PERMISSION: Permission Granted")
            callback?.onPermissionsGranted()
            requestAllCallback()
        }
    }
}
