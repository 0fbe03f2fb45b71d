/*
 * Contract for objects that need an Activity for permission requests and settings.
 */
package io.gallero.sdk.ui.view.base

import android.app.Activity

interface PermissionAware {

    companion object

    fun setActivity(activity: Activity)
}
