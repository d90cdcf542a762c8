package com.calberel.android.modernization.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holds one element's string value and its type, which Gson reads from the ":type" JSON key.
 */
data class AEMElementValue(

    @SerializedName("value")
    var value: String? = null,

    @SerializedName(":type")
    var datatype: String? = null

) : Serializable
