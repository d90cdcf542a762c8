/*
 * Copies network availability into the owner's isConnected flag: set to true on onAvailable and
 * false on onLost. A type of 0 casts owner to NetworkConnectivityObserver, and any other type
 * casts it to NetworkStatusObserver.
 */
package com.nornenix.flagship.android.app.modernization.utils

import android.net.ConnectivityManager
import android.net.Network
import app.delay.NetworkStatusObserver

/**
 * The owner is checked against type only inside the callbacks, so a mismatch throws
 * ClassCastException when one of them runs.
 */
class NetworkStateCallback(private val owner: Any,
                           private val type: Int) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (type) {
            0 -> {
                super.onAvailable(network)
                (owner as NetworkConnectivityObserver).isConnected.value = true
            }
            else -> {
                super.onAvailable(network)
                (owner as NetworkStatusObserver).isConnected.value = true
            }
        }
    }


    /**
     * Any lost network sets the flag to false, even if another network is still available.
     */
    override fun onLost(network: Network) {
        when (type) {
            0 -> {
                super.onLost(network)
                (owner as NetworkConnectivityObserver).isConnected.value = false
            }
            else -> {
                super.onLost(network)
                (owner as NetworkStatusObserver).isConnected.value = false
            }
        }
    }


}
