package com.lorvofen.analytics;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Measures one page: start, interactive and end times, with the order fields of a checkout.
 * A timer travels between screens as the Parcelable extra "BTT_TIMER". submit() hands the
 * ended timer to the Tracker; an unended timer is ended first.
 */
public class Timer implements Parcelable {
    public static final String FIELD_PAGE_NAME = "pageName";
    public static final String FIELD_TRAFFIC_SEGMENT_NAME = "trafficSegmentName";
    public static final String FIELD_CART_VALUE = "cartValue";
    public static final String FIELD_ORDER_NUMBER = "orderNumber";
    public static final String FIELD_ORDER_TIME = "orderTime";

    private final HashMap<String, String> fields = new HashMap<>();
    private long start;
    private long interactive;
    private long end;

    public Timer() {
    }

    public Timer(String pageName, String trafficSegmentName) {
        setField(FIELD_PAGE_NAME, pageName);
        setField(FIELD_TRAFFIC_SEGMENT_NAME, trafficSegmentName);
    }

    protected Timer(Parcel in) {
        start = in.readLong();
        interactive = in.readLong();
        end = in.readLong();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            fields.put(in.readString(), in.readString());
        }
    }

    /** Starts the timer once; a second call keeps the first start time. */
    public Timer start() {
        if (start == 0) {
            start = SystemClock.elapsedRealtime();
        }
        return this;
    }

    /** Marks the page usable; only a started, unended timer takes the mark, and only once. */
    public Timer interactive() {
        if (start != 0 && end == 0 && interactive == 0) {
            interactive = SystemClock.elapsedRealtime();
        }
        return this;
    }

    /** Ends a started timer once. */
    public Timer end() {
        if (start != 0 && end == 0) {
            end = SystemClock.elapsedRealtime();
        }
        return this;
    }

    /** Ends the timer if needed and hands it to the tracker; an unstarted timer is not sent. */
    public void submit() {
        if (start == 0) {
            return;
        }
        end();
        Tracker.getInstance().submitTimer(this);
    }

    /** Milliseconds from start to end, or -1 while the timer is not ended. */
    public long getDuration() {
        return end == 0 ? -1 : end - start;
    }

    /** Milliseconds from start to the interactive mark, or -1 when the page was not marked. */
    public long getInteractiveTime() {
        return interactive == 0 ? -1 : interactive - start;
    }

    public void setField(String name, String value) {
        if (value == null) {
            fields.remove(name);
        } else {
            fields.put(name, value);
        }
    }

    public String getField(String name) {
        return fields.get(name);
    }

    public void setCartValue(double cartValue) {
        setField(FIELD_CART_VALUE, String.valueOf(cartValue));
    }

    public void setOrderNumber(String orderNumber) {
        setField(FIELD_ORDER_NUMBER, orderNumber);
    }

    public void setOrderTime(long orderTime) {
        setField(FIELD_ORDER_TIME, String.valueOf(orderTime));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(start);
        dest.writeLong(interactive);
        dest.writeLong(end);
        dest.writeInt(fields.size());
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<Timer> CREATOR = new Creator<Timer>() {
        @Override
        public Timer createFromParcel(Parcel in) {
            return new Timer(in);
        }

        @Override
        public Timer[] newArray(int size) {
            return new Timer[size];
        }
    };
}
