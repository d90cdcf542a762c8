/*
 * Orders Store objects by straight-line distance from the point in latitude and longitude, nearest
 * first.
 */
package app.storeutil;

import android.location.Location;

import com.calberel.android.application.storelocator.platform.network.response.Store;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {
    /**
     * Reference point; set both before sorting, since they default to 0.
     */
    public double latitude;
    public double longitude;

    @Override
    public final int compare(Object o, Object o1) {
        Store storeA = (Store) o;
        Store storeB = (Store) o1;

        float[] resultsA = new float[1];
        // Store coordinates are strings; Double.parseDouble throws on null or unparsable text.
        Location.distanceBetween(latitude, longitude,
                Double.parseDouble(storeA.getStoreLatitude()), Double.parseDouble(storeA.getStoreLongitude()), resultsA);
        float distA = resultsA[0];

        float[] resultsB = new float[1];
        Location.distanceBetween(latitude, longitude,
                Double.parseDouble(storeB.getStoreLatitude()), Double.parseDouble(storeB.getStoreLongitude()), resultsB);
        float distB = resultsB[0];

        // Compares floats directly; e.g. 120.5 m against 80.0 m gives 1, so the first store sorts
        // later.
        return (distA > distB) ? 1 : (distA < distB) ? -1 : 0;
    }
}
