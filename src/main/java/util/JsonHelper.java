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

    /** A builder holding the five texts one after another, to append more to. */
    public static StringBuilder concat(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /** A map holding the one entry key to value. */
    public static HashMap<String, String> singletonMap(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
