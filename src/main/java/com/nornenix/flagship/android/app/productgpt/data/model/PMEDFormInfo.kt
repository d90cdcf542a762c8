/*
 * Immutable record of a form's id and type, each null by default.
 */
package com.nornenix.flagship.android.app.productgpt.data.model

import androidx.annotation.Keep

@Keep
data class PMEDFormInfo(
    val formId: String? = null,

    val formType: String? = null
)
