/*
 * Holds the display settings for one rendered block as strings read from snake_case JSON keys: a
 * background image with alt text, background color, header, copy and button texts with their
 * colors, and two footer redirect URLs.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Rendering(
    @SerializedName("background_image")
    var backgroundImage: String? = null,

    @SerializedName("background_image_alt_text")
    var backgroundImageAltText: String? =null,

    @SerializedName("background_color")
    var backgroundColor: String? =null,

    @SerializedName("header_text")
    var headerText: String? =null,

    @SerializedName("header_color")
    var headerColor: String? =null,

    @SerializedName("copy_text")
    var copyText: String? =null,

    @SerializedName("copy_color")
    var copyColor: String? =null,

    @SerializedName("button_text")
    var buttonText: String? =null,

    @SerializedName("button_color")
    var buttonColor: String? =null,

    @SerializedName("button_text_color")
    var buttonTextColor: String? =null,

    @SerializedName("footer_redirect_url")
    var footerRedirectURL: String? =null,

    @SerializedName("footer_redirect_url_app")
    var footerRedirectURLApp: String? =null
)
