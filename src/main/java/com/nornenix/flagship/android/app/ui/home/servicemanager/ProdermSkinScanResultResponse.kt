/*
 * Holds a Gson-parsed skin scan result that carries only an optional magic link.
 */
package com.nornenix.flagship.android.app.ui.home.servicemanager

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * magicLink stays null when the JSON has no magic_link key.
 */
data class ProdermSkinScanResultResponse(
    @SerializedName("magic_link")
    val magicLink: String? = null,
) : Serializable
