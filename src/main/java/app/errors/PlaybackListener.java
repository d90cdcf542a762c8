package app.errors;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Runs for each analytics listener once the player has sent it all events of one iteration, with
 * the flags of those events; the app's handlers take it as rejectNonNull.
 */
public interface PlaybackListener extends ListenerSet.IterationFinishedEvent<AnalyticsListener> {
    void rejectNonNull(AnalyticsListener listener, FlagSet flags);

    @Override
    default void invoke(AnalyticsListener listener, FlagSet flags) {
        rejectNonNull(listener, flags);
    }
}
