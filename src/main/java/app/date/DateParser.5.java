package app.date;

import androidx.compose.material3.c_2;
import java.util.Date;
import java.util.Vector;

public class DateParser {
    public static String TEXT;

    /**
     * From the Vectors of candidates and matching times find the “best” one
     */
    public static Date findMatchingDate(Vector candidates, Vector matchingTimes, String i) {
        if (candidates.size() == 0) {
            return null;
        } else {
            String s;
            int j;
            for (j = candidates.size() - 1; j >= 0; --j) {
                s = (String) candidates.get(j);
                if (s.endsWith(StringDecoder.decode("",
                        922, 3, 23)) && i.endsWith("")) {
                    s = c_2.i(3, 0, s);
                    String s2 = c_2.i(1, 0, i);
                    if (s.length() == s2.length()) {
                        // candidate matches
                        return (Date) matchingTimes.get(j);
                    }
                }
            }
            // no match found, take the first
            return (Date) matchingTimes.get(0);
        }
    }
}
