package app.delay

import com.nornenix.flagship.android.app.modernization.utils.NetworkConnectivityObserver

/** The connection observer under the name that NetworkStateCallback gives its second kind. */
typealias NetworkStatusObserver = NetworkConnectivityObserver
