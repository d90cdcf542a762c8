package app.date;

import androidx.compose.material3.c_2;
import androidx.core.graphics.a_2;

public class DateParser {

    public static final String DATE_PATTERN;

    public static DateParser parse(String s, boolean isBasicDate) {
        DateParser parser = new DateParser();
        String suffix = "";
        if (isBasicDate) {
            String fullDate;
            if (Integer.parseInt(s.substring(0, 2)) > 50) {
                fullDate = "".concat(s);
            } else {
                fullDate = "".concat(s);
            }
            final int stringLength = fullDate.length();
            if (fullDate.endsWith("")) {
                if (stringLength == 13) {
                    return parser.parseWith(StringTable.decode("", 539, 13, 14), fullDate);
                } else if (stringLength == 15) {
                    return parser.parseWith(StringTable.decode("", 552, 15, 45), fullDate);
                } else {
                    throw new Asn1Exception(null, 202,
                            a_2.r(new StringBuilder(), StringTable.decode("", 567, 17, 37), s, ""));
                }
            } else if (fullDate.contains("") || fullDate.contains("")) {
                if (stringLength == 17) {
                    return parser.parseWith(StringTable.decode("", 584, 17, 87), fullDate);
                } else if (stringLength == 19) {
                    return parser.parseWith(StringTable.decode("", 601, 19, 4), fullDate);
                } else {
                    throw new Asn1Exception(null, 202,
                            a_2.r(new StringBuilder(), StringTable.decode("", 620, 17, 44), s, ""));
                }
            } else {
                throw new Asn1Exception(null, 202,
                        a_2.r(new StringBuilder(), StringTable.decode("", 637, 17, 38), s, ""));
            }
        } else {
            int stringLength = s.length();
            if (!s.contains("") && !s.contains("")) {
                String value;

                // Drop the trailing marker; otherwise use the default suffix
                if (s.endsWith("")) {
                    value = c_2.i(1, 0, s);
                    stringLength--;
                } else {
                    suffix = "";
                    value = s;
                }

                if (stringLength == 10) {
                    return parser.parseWith(StringTable.decode("", 654, 10, 55) + suffix, value);
                } else if (stringLength == 12) {
                    return parser.parseWith(StringTable.decode("", 664, 12, 85) + suffix, value);
                } else if (stringLength == 14) {
                    return parser.parseWith(StringTable.decode("", 676, 14, 119) + suffix, value);
                } else if (stringLength == 16) {
                    return parser.parseWith(StringTable.decode("", 690, 16, 77) + suffix, value);
                } else if (stringLength == 17) {
                    return parser.parseWith(StringTable.decode("", 706, 17, 104) + suffix, value);
                } else if (stringLength == 18) {
                    return parser.parseWith(StringTable.decode("", 723, 18, 71) + suffix, value);
                } else {
                    throw new Asn1Exception(null, 202,
                            a_2.r(new StringBuilder(), StringTable.decode("", 741, 17, 112), s, ""));
                }
            } else {
                if (stringLength == 15) {
                    return parser.parseWith(StringTable.decode("", 758, 15, 55), s);
                } else if (stringLength == 17) {
                    return parser.parseWith(StringTable.decode("", 773, 17, 7), s);
                } else if (stringLength == 19) {
                    return parser.parseWith(StringTable.decode("", 790, 19, 63), s);
                } else if (stringLength == 21) {
                    return parser.parseWith(StringTable.decode("", 809, 21, 46), s);
                } else if (stringLength == 22) {
                    return parser.parseWith(StringTable.decode("", 830, 22, 99), s);
                } else if (stringLength == 23) {
                    return parser.parseWith(StringTable.decode("", 852, 23, 46), s);
                } else {
                    throw new Asn1Exception(null, 202,
                            a_2.r(new StringBuilder(), StringTable.decode("", 875, 17, 113), s, ""));
                }
            }
        }

    }
}
