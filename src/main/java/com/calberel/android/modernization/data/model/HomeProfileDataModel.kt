/*
 * Holds a profile icon URL and title bar text, both non-null and defaulting to empty.
 */
package com.calberel.android.modernization.data.model

data class HomeProfileDataModel(
    val profileIconUrl: String = "",
    val titleBarText: String = ""
)
