/*
 * Read-only pair of form id and form type, both null unless supplied.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class PMEDFormInfo(

	val formId: String? = null,

	val formType: String? = null

)
