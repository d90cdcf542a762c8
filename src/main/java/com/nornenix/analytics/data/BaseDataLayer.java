package com.nornenix.analytics.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class BaseDataLayer<K, V> extends BaseAnalyticsData {
    /**
     * transient keeps these choices out of the JSON that getMap builds.
     */
    private transient List<Tracking> trackingOptions;

    public BaseDataLayer() {
        trackingOptions = new ArrayList<>();
    }

    @Override
    public HashMap<K, V> getMap() {
        // Any Gson failure yields an empty map rather than an exception.
        try {
            Gson gson = new Gson();
            String json = gson.toJson(this);
            return gson.fromJson(json, TypeToken.getParameterized(HashMap.class, String.class, String.class).getType());
        } catch (Exception e) {
            return new HashMap<>();
        }

    }

    /**
     * This method adds all trackings to trackingOptions list.
     */
    public List<Tracking> addAllTrackingOptions() {
        // Appends every option without clearing first, so a second call repeats entries.
        trackingOptions.addAll(Arrays.asList(Tracking.values()));
        return trackingOptions;
    }

    /**
     * This method add the provided Tracking option to trackingOptions list.
     *
     * @param tracking - Tracking option as input
     */
    public List<Tracking> addTrackingOption(Tracking tracking) {
        // An option already present is not added again.
        if (!trackingOptions.contains(tracking)) {
            trackingOptions.add(tracking);
        }
        return trackingOptions;
    }

    public void clearTrackingOptions() {
        trackingOptions.clear();
    }

    /**
     * Returns the live list, so changes by the caller alter this object.
     */
    public List<Tracking> getTrackingOptions() {
        return trackingOptions;
    }

    /**
     * This method return if the provided Tracking option is present in trackingOptions list.
     *
     * @param tracking - Tracking option as input
     * @return If the provided Tracking option is present in trackingOptions list.
     */
    public Boolean isTrackingRequired(Tracking tracking) {
        return trackingOptions.contains(tracking);
    }

    public enum Tracking {
        ADOBE, FIREBASE
    }
}
