/*
 * Answers whether the active network uses Wi-Fi, cellular or any of four transports by reading its
 * NetworkCapabilities from ConnectivityManager, and offers one shared NetworkRequest for Wi-Fi or
 * cellular networks.
 */
package io.peldatia.android.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest

object NetworkUtils {
  /**
   * Built once, when the object is first used; because two transports are added, a network with
   * either one satisfies it.
   */
  val defaultRequest = buildWifiOrCellularRequest()

  private fun buildWifiOrCellularRequest(): NetworkRequest {
    return NetworkRequest.Builder()
      .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
      .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
      .build()
  }

  fun getConnectivityManager(context: Context?): ConnectivityManager {
    // A null context makes the cast to a non-null ConnectivityManager throw.
    return context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
  }

  fun isWifiConnected(context: Context): Boolean {
    val connectivityManager = getConnectivityManager(context)
    val connectionState = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    // With no active network or no capabilities, the ?: falls back to false.
    return connectionState?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
  }

  fun isCellularConnected(context: Context): Boolean {
    val connectivityManager = getConnectivityManager(context)
    val connectionState = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    return connectionState?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false

  }

  fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = getConnectivityManager(context)
    val connectionState = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    // Only transports are checked, not internet capability or validation; each ?: binds tighter
    // than ||, so every term is a plain Boolean.
    return connectionState?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
        || connectionState?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        || connectionState?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ?: false
        || connectionState?.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ?: false
  }
}
