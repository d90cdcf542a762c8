package com.nornenix.flagship.android.app.modernization.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Follows the device's connection for the view models: isConnected starts from the active
 * network's state and then follows the default network through a NetworkStateCallback.
 */
class NetworkConnectivityObserver(context: Context) {

    val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val isConnected = MutableStateFlow(
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    )

    init {
        connectivityManager.registerDefaultNetworkCallback(NetworkStateCallback(this, 0))
    }
}
