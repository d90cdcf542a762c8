/*
 * Maps a survey's persist-condition text to an enum case; matching is case-sensitive, and any
 * other text gives UNDEFINED.
 */
package com.solraren.android.survey.targeting

enum class PersistCondition {
    ALWAYS, RESPONSE, ONCE, UNDEFINED;

    companion object {
        fun fromString(value : String) = when (value) {
            "always"   -> ALWAYS
            "response" -> RESPONSE
            "once"     -> ONCE
            else       -> UNDEFINED
        }
    }
}
