/*
 * Stand-in for the date helper of the Airship messaging SDK, which no registry serves: b reads
 * an ISO 8601 timestamp (UTC, with or without seconds' fraction, or a bare date) as epoch
 * milliseconds, and throws ParseException for any other text.
 */
package com.urbanairship.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class l {

    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd"
    };

    private l() {
    }

    public static long b(String timestamp) throws ParseException {
        if (timestamp == null) {
            throw new ParseException("Unable to parse null timestamp", 0);
        }
        String text = timestamp.endsWith("Z") ? timestamp.substring(0, timestamp.length() - 1) : timestamp;
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            try {
                java.text.ParsePosition position = new java.text.ParsePosition(0);
                java.util.Date date = format.parse(text, position);
                if (date != null && position.getIndex() == text.length()) {
                    return date.getTime();
                }
            } catch (RuntimeException ignored) {
                // the next pattern is tried
            }
        }
        throw new ParseException("Unable to parse timestamp: " + timestamp, 0);
    }
}
