package util;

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
}
