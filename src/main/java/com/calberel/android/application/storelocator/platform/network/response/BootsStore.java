package com.calberel.android.application.storelocator.platform.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One store of a Boots store search: a store-list store with its name and address line, and the
 * unit that its distance is shown in.
 */
public class BootsStore extends Store {
    private static final long serialVersionUID = 1L;

    /** An hour, optional minutes and an optional AM/PM marker: "9AM", "10:30 PM", "18:00". */
    private static final Pattern STORE_TIME = Pattern.compile("(\\d{1,2})(?:[:.](\\d{2}))?\\s*(?:([AaPp])\\.?[Mm]?\\.?)?");

    @SerializedName("storeName")
    private String storeName;

    @SerializedName("address")
    private String storeAddress;

    private transient String distanceUnit;

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreCity() {
        return getIStoreCity();
    }

    public String getStoreZip() {
        return getIStoreZip();
    }

    public String getStoreDistance() {
        return getIStoreDistance();
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    /**
     * A store time as the store service sends it, in 24-hour "HH:mm": "9AM" gives "09:00",
     * "6:30 PM" gives "18:30" and "18:00" stays. Null gives ""; other text is returned trimmed.
     */
    public static String get24HoursTime(String time) {
        if (time == null) {
            return "";
        }
        String trimmed = time.trim();
        Matcher matcher = STORE_TIME.matcher(trimmed);
        if (!matcher.matches()) {
            return trimmed;
        }
        int hour = Integer.parseInt(matcher.group(1));
        int minute = matcher.group(2) == null ? 0 : Integer.parseInt(matcher.group(2));
        String marker = matcher.group(3);
        if (marker != null) {
            if (hour < 1 || hour > 12) {
                return trimmed;
            }
            hour = hour % 12 + (Character.toUpperCase(marker.charAt(0)) == 'P' ? 12 : 0);
        }
        if (hour > 23 || minute > 59) {
            return trimmed;
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", hour, minute);
    }
}
