/*
 * Lowercases text, removes HTML tags, and then capitalizes by the delimiter rule in the loop
 * below, copying each delimiter unchanged.
 */
package text;

import com.calberel.android.cui.util.HtmlLinkUtils;

public abstract class TextCapitalizer {

    /**
     * Empty, so the one-argument capitalize title-cases only the first character: "NEW YORK"
     * becomes "New york".
     */
    public static final char[] WORD_DELIMITERS = new char[0];

    public static String capitalize(String str) {
        return capitalize(HtmlLinkUtils.stripHtmlTags(str), WORD_DELIMITERS);
    }

    public static String capitalize(String str, char[] delimiters) {
        // Null or empty input is returned unchanged, and so is a string that becomes empty after
        // tag stripping.
        if (str == null || str.length() == 0) {
            return str;
        }
        str = HtmlLinkUtils.stripHtmlTags(str.toLowerCase());
        if (str == null || str.length() == 0) {
            return str;
        }
        final int delimLen = delimiters.length;

        final int strLen = str.length();
        final StringBuffer buffer = new StringBuffer(strLen);
        // Title-cases the first character and every character that follows a delimiter
        boolean capitalizeNext = true;
        for (int i = 0; i < strLen; i++) {
            final char ch = str.charAt(i);

            boolean isDelimiter = false;
            for (int j = 0; j < delimLen; j++) {
                if (ch == delimiters[j]) {
                    isDelimiter = true;
                    break;
                }
            }

            if (isDelimiter) {
                buffer.append(ch);
                capitalizeNext = true;
            } else if (capitalizeNext) {
                // toTitleCase differs from toUpperCase for the few letters that have a separate
                // title-case form.
                buffer.append(Character.toTitleCase(ch));
                capitalizeNext = false;
            } else {
                buffer.append(ch);
            }
        }
        return buffer.toString();
    }
}
