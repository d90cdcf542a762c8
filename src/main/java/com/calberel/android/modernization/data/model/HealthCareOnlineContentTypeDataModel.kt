/*
 * Immutable holder for one health-care content item: its type, text, image URLs and call-to-action
 * label, colors and links.
 */
package com.calberel.android.modernization.data.model

/**
 * Only model, isDefaultContent, title, ctaLink and the last four CTA strings have defaults. All
 * other fields must be passed when the object is built.
 */
data class HealthCareOnlineContentTypeDataModel(
    val contentType: String,
    val model: String? = null,
    val isDefaultContent: Boolean = false,
    val title: String = "",
    val description: String,
    val primaryImageUrl: String,
    val secondaryImageUrl: String,
    val ctaText: String,
    val ctaType: String,
    val ctaColor: String,
    val ctaBackgroundColor: String,
    val ctaLink: String? = null,
    val ctaNewText: String = "",
    val newTextExpiry: String = "",
    val ctaLearnText: String = "",
    val ctaLearnLink: String = "",
)
