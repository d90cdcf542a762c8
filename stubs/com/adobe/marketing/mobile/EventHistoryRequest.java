// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it): a query of the
// event history, the data (mask) that an event must carry and the time range it must fall in.
package com.adobe.marketing.mobile;

import java.util.Map;

public class EventHistoryRequest {
    /** The data keys and values that a matching event carries. */
    public final Map<String, Object> a;
    /** Earliest timestamp in milliseconds (0: no bound). */
    public final long b;
    /** Latest timestamp in milliseconds (0: no bound). */
    public final long c;

    public EventHistoryRequest(Map<String, Object> mask, long fromDate, long toDate) {
        this.a = mask;
        this.b = fromDate;
        this.c = toDate;
    }

    /** True when the event falls in the range and carries every value of the mask. */
    public boolean matches(Event event) {
        if (b > 0 && event.f < b || c > 0 && event.f > c) {
            return false;
        }
        if (a == null) {
            return true;
        }
        if (event.e == null) {
            return a.isEmpty();
        }
        for (Map.Entry<String, Object> entry : a.entrySet()) {
            Object value = event.e.get(entry.getKey());
            if (value == null ? entry.getValue() != null : !value.equals(entry.getValue())) {
                return false;
            }
        }
        return true;
    }
}
