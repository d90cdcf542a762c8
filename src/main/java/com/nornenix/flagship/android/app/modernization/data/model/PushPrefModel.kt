package com.nornenix.flagship.android.app.modernization.data.model

// Push notification setting.
data class PushPrefModel(

    val globalEnabled: String? = null,

)
