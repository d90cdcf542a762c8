/*
 * Immutable pair of an optional source and page, both null by default.
 */
package com.nornenix.flagship.android.app.productgpt.data.model

data class MetaDataModel(
    val source: String? = null,
    val page: String? = null
)
