/*
 * Feedback reply whose success value is nullable text, not a Boolean.
 */
package com.nornenix.flagship.android.app.productgpt.data.model

data class ProductGptFeedBackResponseModels(
    val success:String? = null
)
