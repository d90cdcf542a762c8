/*
 * Stand-in for a daily time window of an Airship schedule (the Airship messaging SDK, which no
 * registry serves): its start (hour a, minute b_2) and end (hour c, minute d).
 */
package com.urbanairship.automation;

import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;

public class k0_2 {
    public final int a;
    public final int b_2;
    public final int c;
    public final int d;

    public k0_2(int startHour, int startMinute, int endHour, int endMinute) {
        a = startHour;
        b_2 = startMinute;
        c = endHour;
        d = endMinute;
    }

    /**
     * The window a schedule's JSON gives: a map of start_hour, start_minute, end_hour and
     * end_minute (the minutes default to 0); JsonException when it is no map or an hour is missing.
     */
    public static k0_2 parse(JsonValue value) throws JsonException {
        JsonMap map = value.requireMap();
        Integer startHour = map.require("start_hour").f();
        Integer endHour = map.require("end_hour").f();
        if (startHour == null || endHour == null) {
            throw new JsonException("Invalid time range: " + value);
        }
        return new k0_2(startHour, map.n("start_minute").e(0), endHour, map.n("end_minute").e(0));
    }
}
