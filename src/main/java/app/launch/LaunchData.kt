/*
 * Holds one measured launch; duration is endTime minus startTime, e.g. 1000 and 1450 give 450.
 */
package app.launch

import com.lorvofen.analytics.launchtime.model.LaunchType

data class LaunchData(
    val activityName: String,
    val startTime: Long,
    val endTime: Long,
    val type: LaunchType
){
    val duration: Long
        get() = endTime - startTime
}
