package com.calberel.android.modernization.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson maps a content payload onto this root: a nested elements object defaulting to an empty
 * instance, an optional element order list, title and model.
 */
data class AEMElementRoot(

    @SerializedName("elementsOrder")
    var elementsOrder: List<String>? = null,

    @SerializedName("elements")
    var elements: AEMElementChild = AEMElementChild(),

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("model")
    var model: String? = null

) : Serializable
