package app.text;

import app.config2.ShopUtils;

/**
 * Joins two configured values, such as a base URL and a path, into one string.
 */
public final class ConfigText {
    private ConfigText() {
    }

    /**
     * Appends the value of category1/key1 and then that of category2/key2 to builder and returns
     * its text. A missing value is appended as "null", as string concatenation does.
     */
    public static String joinLookups(String category1, String key1, String category2, String key2, StringBuilder builder) {
        builder.append(ShopUtils.lookupString(category1, key1));
        builder.append(ShopUtils.lookupString(category2, key2));
        return builder.toString();
    }
}
