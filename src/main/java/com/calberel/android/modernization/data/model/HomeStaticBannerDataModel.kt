/*
 * Holds a static banner's optional icon, its text (empty by default) and a default-content flag.
 */
package com.calberel.android.modernization.data.model

data class HomeStaticBannerDataModel(
    var isDefaultContent: Boolean = false,

    var iconUrl: String? = null,

    var text: String = ""
)
