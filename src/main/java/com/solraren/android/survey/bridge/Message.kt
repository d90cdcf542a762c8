/*
 * Decodes a JSON object sent by the survey page into a Message that holds its message field; any
 * other keys are ignored.
 */
package com.solraren.android.survey.bridge

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
internal data class Message(val message: String) {
    companion object {
        val format = Json(from = Json.Default) {
            ignoreUnknownKeys = true
        }

        /**
         * A missing message key or malformed JSON makes decoding throw, and the caller must handle
         * that.
         */
        fun fromJson(json: String): Message {
            return format.decodeFromString(serializer(), json)
        }

        const val MESSAGE_SURVEY_FINISHED = "survey-finished"
    }
}
