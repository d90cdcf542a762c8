/*
 * Holds a home promotion banner's image, title, description and call-to-action link, type, text
 * and colours; every field is nullable and defaults to null.
 */
package com.calberel.android.modernization.data.model

data class HomePromotionBannerDataModel(

    val image: String? = null,

    val title: String? = null,

    val description: String? = null,

    val ctaLink: String? = null,

    val ctaBackground: String? = null,

    val ctaTextColor: String? = null,

    val ctaType: String? = null,

    val ctaText: String? = null
)
