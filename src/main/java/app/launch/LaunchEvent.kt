/*
 * Ties a LaunchData to one of three launch kinds, one subclass per LaunchType. Each subclass goes
 * through the private secondary constructor, which takes the current wall-clock time as endTime,
 * so an event must be created when the launch finishes for duration to be right.
 */
package app.launch

import com.lorvofen.analytics.launchtime.model.LaunchType

sealed class LaunchEvent private constructor(val data: LaunchData) {

    // The launch ends at the moment the event is created.
    private constructor(activityName: String, startTime: Long, type: LaunchType)
            : this(LaunchData(activityName, startTime, System.currentTimeMillis(), type))

    class HotLaunch(
        activityName: String,
        startTime: Long,
    ) : LaunchEvent(activityName, startTime, LaunchType.Hot)

    class WarmLaunch(
        activityName: String,
        startTime: Long,
    ) : LaunchEvent(activityName, startTime, LaunchType.Warm)

    class ColdLaunch(
        activityName: String,
        startTime: Long
    ) : LaunchEvent(activityName, startTime, LaunchType.Cold)

    companion object {

        // The when has no else branch, so it must cover every LaunchType, and a new type fails
        // compilation here until it gets a branch.
        fun create(type: LaunchType,activityName: String, startTime: Long) : LaunchEvent{
            return when(type){
                LaunchType.Hot -> HotLaunch(activityName, startTime)
                LaunchType.Warm -> WarmLaunch(activityName, startTime)
                LaunchType.Cold -> ColdLaunch(activityName, startTime)
            }
        }
    }
}
