/*
 * Holds a category's display label and name, both required and non-null.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class Category(
    val label: String,
    val name: String
)
