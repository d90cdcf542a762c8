package validation;

import java.util.Collection;
import java.util.Map;

/**
 * Whether a value holds nothing: null, or an empty text, collection or map. Any other object
 * counts as a value.
 */
public final class Validator {

    private Validator() {
    }

    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return false;
    }
}
