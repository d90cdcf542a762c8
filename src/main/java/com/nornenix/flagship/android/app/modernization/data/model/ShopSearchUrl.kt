/*
 * Holds two optional strings, redirect and chanel, both null by default.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class ShopSearchUrl(

    var redirect: String? = null,

    var chanel: String? = null,

)
