package com.calberel.android.framework.component.connectivity;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.context.ContextHolder;

/**
 * Tells the network layer whether the device has a connection.
 */
public final class ConnectivityChecker {

    private ConnectivityChecker() {
    }

    /**
     * True when the device has no connected network. Before the application has started there is
     * no connectivity service to ask, and the device counts as online.
     */
    public static boolean isDeviceOffline() {
        ConnectivityManager connectivityManager = ContextHolder.getConnectivityManager();
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo == null || !networkInfo.isConnected();
    }
}
