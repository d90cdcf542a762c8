package navigation;

import android.location.Location;

import com.calberel.android.application.storelocator.ui.activity.impl.StoreLocatorActivity;
import com.calberel.android.cui.location.OnLocationResultListener;
import com.calberel.mobile.android.storelocator.R;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * A location fix for a screen, told apart by kind: 19 is the store locator's refresh, which moves
 * the current-location dot on its map to the fix.
 */
public final class NavigationCallback implements OnLocationResultListener {
    public final Object target;
    public final int kind;

    public NavigationCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onLocationResult(Location location) {
        if (kind != 19 || location == null) {
            return;
        }
        StoreLocatorActivity activity = (StoreLocatorActivity) target;
        // The dot can only be drawn once the map is ready.
        if (activity.map == null) {
            return;
        }
        if (activity.currentMarker != null) {
            activity.currentMarker.remove();
        }
        activity.currentMarker = activity.map.addMarker(new MarkerOptions()
                .position(new LatLng(location.getLatitude(), location.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.blue_circle_dot))
                .title(activity.getApplicationContext().getString(R.string.current_location))
                .anchor(0.5F, 0.5F));
    }
}
