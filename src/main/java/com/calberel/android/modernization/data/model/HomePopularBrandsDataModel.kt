/*
 * Describes a brand entry in which only name is required, while image, ctaLink and ctaType may be
 * null.
 */
package com.calberel.android.modernization.data.model

data class HomePopularBrandsDataModel(
    val name: String,
    val image: String? = null,
    val ctaLink: String? = null,
    val ctaType: String? = null
)
