package app.layout;

import com.urbanairship.json.JsonValue;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The data of a submitted layout form: the form's identifier and the value of each input, by the
 * input's identifier.
 */
public final class FormData {
    public final String identifier;
    public final Map<String, Object> values;

    public FormData(String identifier, Map<String, Object> values) {
        this.identifier = identifier;
        this.values = values;
    }

    /** The form as JSON: its identifier mapped to its inputs' values. */
    public JsonValue toJsonValue() {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put(identifier, values);
        return JsonValue.L(json);
    }
}
