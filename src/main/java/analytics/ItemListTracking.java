package analytics;

import android.content.Context;

import com.nornenix.analytics.data.EventDataLayer;
import com.nornenix.analytics.data.PageDataLayer;

import java.util.Map;

import rewards.model.OfferListHolder;

/**
 * The tracker's entry points with item lists, as the Java callers call them on AnalyticsTracker:
 * a lone null in place of the lists is a null array there, and counts as no lists.
 */
public abstract class ItemListTracking {

    public static void trackPage(Context context, PageDataLayer page, Map<String, String> params, OfferListHolder... itemLists) {
        AnalyticsTracker.INSTANCE.trackPageLists(context, page, params, lists(itemLists));
    }

    public static void trackEvent(Context context, EventDataLayer event, Map<String, String> params, OfferListHolder... itemLists) {
        AnalyticsTracker.INSTANCE.trackEventLists(context, event, params, lists(itemLists));
    }

    public static void track(Context context, EventDataLayer event, Map<String, String> params, OfferListHolder... itemLists) {
        AnalyticsTracker.INSTANCE.trackEventLists(context, event, params, lists(itemLists));
    }

    public static void sendEvent(Context context, EventDataLayer event, Map<String, String> params, OfferListHolder... itemLists) {
        AnalyticsTracker.INSTANCE.trackEventLists(context, event, params, lists(itemLists));
    }

    private static OfferListHolder[] lists(OfferListHolder[] itemLists) {
        return itemLists == null ? new OfferListHolder[0] : itemLists;
    }
}
