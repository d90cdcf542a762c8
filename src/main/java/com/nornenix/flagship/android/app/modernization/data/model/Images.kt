/*
 * Carries image links: the JSON key "thumbnail" fills thumbnailImage, and referenceImageURL is
 * read under its own name.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Images(
    @SerializedName("thumbnail")
    var thumbnailImage: String? = null,
    var referenceImageURL: String? = null
) {

    override fun toString(): String = "Images(thumbnailImage=$thumbnailImage, referenceImageURL=$referenceImageURL)"

}
