/*
 * Turns each received broadcast into a call to one of two callbacks, chosen by whether the system
 * ConnectivityManager reports an active, connected network. isNetworkConnected does the check and
 * onReceive dispatches. A NullPointerException in either is printed and swallowed; in the check it
 * counts as disconnected.
 */
package io.peldatia.android.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

class ConnectivityReceiver(
        private var onConnectedCallback: () -> Unit,
        private var onDisconnectedCallback: () -> Unit,
) : BroadcastReceiver() {

    /**
     * Checks, if device is connected to the internet
     * @param context
     */
    private fun isNetworkConnected(context: Context): Boolean {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            // With no active network, activeNetworkInfo is null and this yields false.
            activeNetwork != null && activeNetwork.isConnected
        } catch (e: NullPointerException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Calls connection established/lost on internet connectivity changed
     * @param context
     * @param intent
     */

    override fun onReceive(context: Context, intent: Intent?) {
        try {

            if (isNetworkConnected(context)) {
                onConnectedCallback.invoke()
            } else {
                onDisconnectedCallback.invoke()
            }

        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
}
