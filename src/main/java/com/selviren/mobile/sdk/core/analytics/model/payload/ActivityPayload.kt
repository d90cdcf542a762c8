/*
 * Builds the analytics payload for an activity event from the activity's caller and its launch
 * intent, then flattens it into an ordered string map. fromActivity reads both sources, and toMap
 * writes only the non-null fields, in declaration order, so absent data leaves a key out rather
 * than storing null.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload

import androidx.appcompat.app.AppCompatActivity

internal data class ActivityPayload(

    /** Activity name */
    val activityName: String?,

    /** Calling activity package name */
    val packageName: String?,

    /** Main action of the activity */
    val action: String?,

    /** Categories of the activity */
    val categories: Set<String>?

) : AnalyticsPayload {

    override val eventType: String
        get() = "activity"

    override fun toMap(): LinkedHashMap<String, String?> {
        return linkedMapOf<String, String?>().apply {
            activityName?.let {
                this["activityName"] = it
            }
            packageName?.let {
                this["packageName"] = it
            }
            action?.let {
                this["action"] = it
            }
            categories?.let {
                // Categories are joined with commas and no spaces, so {A, B} gives "A,B"; an empty
                // set still adds the key with an empty string.
                this["categories"] = it.joinToString(",")
            }
        }
    }

    companion object {
        /**
         * callingActivity is only set when the activity was started for a result, so otherwise
         * both caller fields are null and toMap omits them.
         */
        fun fromActivity(activity: AppCompatActivity) = ActivityPayload(
            // Get information about the caller
            activityName = activity.callingActivity?.shortClassName,
            packageName = activity.callingActivity?.packageName,
            action = activity.intent.action,
            categories = activity.intent.categories
        )
    }
}
