/*
 * Holds a card's optional title and description, an integer image resource id and call-to-action
 * and color strings.
 */
package com.calberel.android.modernization.data.model

/**
 * imageResourceId defaults to 0 when none is given, while every call-to-action field has no
 * default and must be passed.
 */
data class HealthHubDataModel(
    val isDefaultContent: Boolean? = true,
    val title: String? = null,
    val description: String? = null,
    val imageResourceId: Int = 0,
    val ctaText: String,
    val ctaType: String,
    val ctaColor: String,
    val ctaBackgroundColor: String,
    val ctaLink: String,
    val backgroundColor: String
)
