package app.launch

// Each subclass records the wall-clock time at which it was created.
sealed class LaunchTimestamp private constructor(val time: Long) {
    /**
     * The time is read when each instance is constructed, not when the class is loaded.
     */
    class TimestampA : LaunchTimestamp(System.currentTimeMillis())
    class TimestampB : LaunchTimestamp(System.currentTimeMillis())
    class TimestampC : LaunchTimestamp(System.currentTimeMillis())
    class TimestampD : LaunchTimestamp(System.currentTimeMillis())
}
