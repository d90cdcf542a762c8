package util;

import java.util.HashMap;
import java.util.Iterator;

public final class JsonHelper {
    private JsonHelper() {
    }

    /**
     * The error for a list element of a kind the caller cannot handle; it names the next element.
     */
    public static UnsupportedOperationException unsupportedElement(Iterator<?> iterator) {
        return new UnsupportedOperationException("Unsupported element: " + iterator.next());
    }

    /**
     * A builder that holds the five parts in order, for the caller to append more to (the tracking
     * cookie's Taggstar part).
     */
    public static StringBuilder concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** A map holding the one entry key to value. */
    public static HashMap<String, String> singletonMap(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
