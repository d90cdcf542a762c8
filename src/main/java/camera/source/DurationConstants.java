/*
 * Singleton holding four fixed Kotlin durations, from 250 ms to 2 s, computed once in the static
 * initializer.
 */
package camera.source;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class DurationConstants {
    public static final DurationConstants INSTANCE = new DurationConstants();
    /**
     * Each long is Kotlin's packed Duration value, not a millisecond count, so read it through
     * Duration's API.
     */
    public static final long ONE_SECOND;
    public static final long TWO_SECONDS;
    public static final long HALF_SECOND;
    public static final long QUARTER_SECOND;

    static {
        Duration.Companion companion = Duration.Companion;
        DurationUnit durationUnit = DurationUnit.MILLISECONDS;
        ONE_SECOND = DurationKt.toDuration(1000L, durationUnit);
        TWO_SECONDS = DurationKt.toDuration(2000L, durationUnit);
        HALF_SECOND = DurationKt.toDuration(500L, durationUnit);
        QUARTER_SECOND = DurationKt.toDuration(250L, durationUnit);
    }
}
