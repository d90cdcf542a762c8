/*
 * Holds three beacon strings, one each for load, view and click, read from capitalized JSON keys;
 * each stays null when its key is absent.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RootBeacons(
    @SerializedName("OnLoadBeacon")
    var onLoadBeacon: String? = null,

    @SerializedName("OnViewBeacon")
    var onViewBeacon: String? = null,

    @SerializedName("OnClickBeacon")
    var onClickBeacon: String? = null
)
