/*
 * Bundles a banner's texts, colors, optional image URL and call-to-action details into one
 * immutable value.
 */
package com.calberel.android.modernization.data.model

/**
 * isDefaultContent is nullable yet defaults to true, so omitting it differs from passing null.
 */
data class HealthCareStaticBanner(
    val isDefaultContent: Boolean? = true,
    val title: String,
    val description: String,
    val imageUrl: String? = null,
    val ctaText: String,
    val ctaType: String? = null,
    val ctaColor: String,
    val ctaLink: String? = null,
    val backgroundColor: String
)
