/*
 * Holds the survey dialog's bounds as the page script reports them, decoded from JSON such as
 * {"x":0,"y":12.5,"width":360,"height":480}.
 */
package com.solraren.android.survey.bridge

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
internal data class SurveyFrameRect(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
) {
    companion object {
        /**
         * Extra keys are skipped, but all four numbers are required; if one is missing, decoding
         * throws.
         */
        val format = Json(from = Json.Default) {
            ignoreUnknownKeys = true
        }

        fun fromJson(json: String): SurveyFrameRect {
            return format.decodeFromString(serializer(), json)
        }
    }
}
