/*
 * Holds a department's image, title and category id, all nullable and defaulting to null.
 */
package com.calberel.android.modernization.data.model

data class HomePopularDepartmentDataModel(
    val image: String? = null,
    val title: String? = null,
    val categoryId: String? = null
)
