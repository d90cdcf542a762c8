/*
 * Holds the device-registration and login repositories together with a connectivity stream. It
 * also keeps three mutable fields that callers read and write directly.
 */
package com.nornenix.flagship.android.app.modernization

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.nornenix.flagship.android.app.modernization.data.repository.device.register.DeviceRegisterRepositoryImpl
import com.nornenix.flagship.android.app.modernization.repository.LoginRepositoryImpl
import com.nornenix.flagship.android.app.modernization.utils.NetworkConnectivityObserver

class DeviceRegisterViewModel(
    val deviceRegisterRepository: DeviceRegisterRepositoryImpl,
    val loginRepository: LoginRepositoryImpl,
    networkConnectivityObserver: NetworkConnectivityObserver,
) : ViewModel() {

    /** Connectivity stream of the [NetworkConnectivityObserver]. */
    val connectivityFlow = networkConnectivityObserver.isConnected
    /**
     * Nullable Boolean: null means not yet set, which is distinct from false.
     */
    var registrationDone: Boolean? = null
    /**
     * Both Uri fields stay null until a caller assigns them.
     */
    var savedUri: Uri? = null
    var pendingUri: Uri? = null
}
