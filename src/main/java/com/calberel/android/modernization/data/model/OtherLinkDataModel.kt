/*
 * Holds a link's text and its call-to-action target and type, all nullable.
 */
package com.calberel.android.modernization.data.model

data class OtherLinkDataModel(
    val ctaLink: String? = null,

    val ctaType: String? = null,

    val text: String? = null
)
