/*
 * Holds one customer offer read by Gson: each property takes the short JSON key named in
 * @SerializedName and stays null when the key is absent. Only status is var, so it can change
 * after parsing.
 */
package com.calberel.android.modernization.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CustomerOffer(
    @SerializedName("flgId")
    val id: String? = null,
    @SerializedName("offTtl")
    val title: String? = null,
    @SerializedName("subTtl")
    val subTitle: String? = null,
    @SerializedName("subDsc")
    val desc: String? = null,
    @SerializedName("tna")
    val tna: String? = null,
    @SerializedName("from")
    val from: String? = null,
    @SerializedName("to")
    val to: String? = null,
    @SerializedName("st")
    var status: String? = null
)
