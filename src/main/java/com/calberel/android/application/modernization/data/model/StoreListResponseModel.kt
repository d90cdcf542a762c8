/*
 * Holds a store list response, with the stores and a service status, both nullable. When they
 * aren't given, stores is an empty list and serviceStatus is null.
 */
package com.calberel.android.application.modernization.data.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.calberel.android.application.storelocator.platform.network.response.Store
import com.calberel.android.modernization.data.model.ServiceStatusModel

@Keep
@StabilityInferred(parameters = 0)
data class StoreListResponseModel(
    val stores: List<Store>? = mutableListOf(),
    val serviceStatus: ServiceStatusModel? = null
)
