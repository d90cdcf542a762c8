/*
 * Carries a customer's points, name, number, device id and last-update value, all as nullable
 * strings.
 */
package com.calberel.android.modernization.data.model

data class CustomerInfoModel(
    val points: String?,
    val pointsVal: String?,
    val clstUpd: String?,
    val custNum: String?,
    val fname: String?,
    val custDeviceId: String?
)
