/*
 * Pairs optional display and link strings with a required AEMElementChild, the only property
 * without a default.
 */
package com.calberel.android.modernization.data.model

data class HomeInspireMeDataModel(
    val image: String? = null,
    val title: String? = null,
    val linkType: String? = null,
    val link: String? = null,
    val modelName: String? = null,
    val element: AEMElementChild,
)
