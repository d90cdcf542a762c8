package app.date;

import app.ui.widget.MiscHelpers;

public class DateParser {

    public static final String DATE_PATTERN;

    /**
     * Rewrites the last character of the given string and then replaces
     * several fixed substrings in it.
     */
    public static String decode(String str) {
        if (str.endsWith("")) {
            str = MiscHelpers.formatWithLocale(513, 3, 71, "", new StringBuilder().append(str.substring(0, str.length() - 1)));
        }
        int index = str.indexOf("");
        if (index >= 0) {
            index++;
            if (index < str.length() && str.charAt(index) != '\'') {
                str = str.replace("", StringTable.lookup("", 516, 3, 122));
            }
        }
        return str.replace(StringTable.lookup("", 519, 4, 31), StringTable.lookup("", 523, 4, 44)).replace(StringTable.lookup("", 527, 3, 3), StringTable.lookup("", 530, 3, 99)).replace(StringTable.lookup("", 533, 3, 73), StringTable.lookup("", 536, 3, 60)).replace("", "");
    }

}
