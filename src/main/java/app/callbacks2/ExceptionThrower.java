/*
 * Packages a failure as a ListenerSet event for analytics listeners: when the set delivers the
 * event, invoke builds an exception from the listener through DimensionUtils.createException and
 * throws it. Because the throw leaves invoke at once, the exception travels back to whatever code
 * dispatched the event.
 */
package app.callbacks2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import dimension.DimensionUtils;

/**
 * Analytics event (ListenerSet.Event) that never returns normally: each listener it is sent to
 * gets the exception. Every kind reaches the same call, so the value of
 * kind changes nothing here.
 */
public final class ExceptionThrower implements ListenerSet.Event<AnalyticsListener> {
    /**
     * Any int is accepted, negative or above 28 included, since those values fall to the default
     * branch.
     */
    public final int kind;

    public ExceptionThrower(int kind) {
        this.kind = kind;
    }

    /**
     * The listener passed in becomes the argument to createException; invoke has no normal return,
     * so code after the dispatch call is not reached when this event is delivered.
     */
    public final void invoke(AnalyticsListener error) {
        switch (kind) {
            case 0:  throw DimensionUtils.createException(error);
            case 1:  throw DimensionUtils.createException(error);
            case 2:  throw DimensionUtils.createException(error);
            case 3:  throw DimensionUtils.createException(error);
            case 4:  throw DimensionUtils.createException(error);
            case 5:  throw DimensionUtils.createException(error);
            case 6:  throw DimensionUtils.createException(error);
            case 7:  throw DimensionUtils.createException(error);
            case 8:  throw DimensionUtils.createException(error);
            case 9:  throw DimensionUtils.createException(error);
            case 10: throw DimensionUtils.createException(error);
            case 11: throw DimensionUtils.createException(error);
            case 12: throw DimensionUtils.createException(error);
            case 13: throw DimensionUtils.createException(error);
            case 14: throw DimensionUtils.createException(error);
            case 15: throw DimensionUtils.createException(error);
            case 16: throw DimensionUtils.createException(error);
            case 17: throw DimensionUtils.createException(error);
            case 18: throw DimensionUtils.createException(error);
            case 19: throw DimensionUtils.createException(error);
            case 20: throw DimensionUtils.createException(error);
            case 21: throw DimensionUtils.createException(error);
            case 22: throw DimensionUtils.createException(error);
            case 23: throw DimensionUtils.createException(error);
            case 24: throw DimensionUtils.createException(error);
            case 25: throw DimensionUtils.createException(error);
            case 26: throw DimensionUtils.createException(error);
            case 27: throw DimensionUtils.createException(error);
            case 28: throw DimensionUtils.createException(error);
            default: throw DimensionUtils.createException(error);
        }
    }
}
