package maplayout;

import android.app.Activity;
import android.view.View;

import com.calberel.mobile.android.storelocator.R;

/**
 * Shows or hides the store locator's map (the full map layout): it shows once a search has found
 * stores, and stays hidden while there are none.
 */
public final class MapLayoutUtils {

    private MapLayoutUtils() {
    }

    public static void showFullMapLayout(Activity activity) {
        setVisibility(activity, View.VISIBLE);
    }

    public static void hideFullMapLayout(Activity activity) {
        setVisibility(activity, View.GONE);
    }

    private static void setVisibility(Activity activity, int visibility) {
        View mapLayout = activity.findViewById(R.id.fullMapLayout);
        if (mapLayout != null) {
            mapLayout.setVisibility(visibility);
        }
    }
}
