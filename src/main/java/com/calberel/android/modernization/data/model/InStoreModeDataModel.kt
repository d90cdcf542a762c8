/*
 * Holds the in-store mode setting; a no-argument instance is default content with the mode off.
 */
package com.calberel.android.modernization.data.model

data class InStoreModeDataModel(
    val isDefaultContent: Boolean = true,
    val inStoreModeEnabled : Boolean = false
)
