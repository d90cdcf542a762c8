package app.errors;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * An event that the player's analytics collector sends to each of its listeners; the app's
 * handlers take it as throwError.
 */
public interface ErrorHandler extends ListenerSet.Event<AnalyticsListener> {
    void throwError(AnalyticsListener listener);

    @Override
    default void invoke(AnalyticsListener listener) {
        throwError(listener);
    }
}
