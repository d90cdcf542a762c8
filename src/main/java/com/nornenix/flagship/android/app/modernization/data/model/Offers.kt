/*
 * Holds one nullable text value that defaults to null.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class Offers(

	var text: String? = null

)
