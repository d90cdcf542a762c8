package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import com.google.gson.annotations.SerializedName

/**
 * One FAQ suggestion as the help search service returns it while the shopper types: its title,
 * the title of its category and the question's encoded text.
 */
data class FAQsItem(
    @SerializedName("title")
    val title: String,
    @SerializedName("categoryTitle")
    val categoryTitle: String,
    @SerializedName("questionEncoded")
    val questionEncoded: String
)
