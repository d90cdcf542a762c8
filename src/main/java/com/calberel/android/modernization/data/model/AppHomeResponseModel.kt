package com.calberel.android.modernization.data.model

/**
 * Groups a home response's customer info and service status, both nullable, with an offer that
 * defaults to null.
 */
data class AppHomeResponseModel(
    val cstInfo: CustomerInfoModel?,
    val serviceStatus: ServiceStatusModel?,
    val offer: OfferModel? = null
)
