/*
 * Wraps the home screen's block list, which is empty by default.
 */
package com.calberel.android.modernization.utils

data class HomeContentDataModel(
    val data: List<HomeContent> = ArrayList()
)
