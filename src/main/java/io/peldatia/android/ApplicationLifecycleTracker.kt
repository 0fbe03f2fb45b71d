/*
 * Counts the activities that are started and not yet stopped, to see the app come to and leave the
 * foreground. The first start broadcasts the foreground event, registers the connectivity receiver
 * and, with no network, schedules the banner. The last stop cancels that schedule and unregisters
 * the receiver.
 */
package io.peldatia.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import io.peldatia.android.utils.NetworkUtils

internal class ApplicationLifecycleTracker : Application.ActivityLifecycleCallbacks {

    private var activityCount = 0
    /**
     * This is read with !! at construction, so the tracker must be created after
     * SCApplication.onCreate sets instance. onCreate does that before registering it.
     */
    private var application: SCApplication = SCApplication.instance!!

    override fun onActivityCreated(p0: Activity, p1: Bundle?) {
    }

    override fun onActivityStarted(p0: Activity) {
        activityCount++

        if (activityCount == 1) application.sendAppOnForeground()
        if (activityCount == 1) {
            application.registerConnectivityReceiver()
            if (!NetworkUtils.isNetworkAvailable(SCApplication.instance as Context)) application.scheduleBannerShow()
        }
    }

    override fun onActivityResumed(p0: Activity) {
    }

    override fun onActivityPaused(p0: Activity) {
    }

    override fun onActivityStopped(p0: Activity) {
        activityCount--

        if (activityCount == 0) {
            application.cancelBannerSchedule()
            application.unregisterConnectivityReceiver()
        }
    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
    }

    override fun onActivityDestroyed(p0: Activity) {
    }
}
