/*
 * Checks that GsonRequestConverter writes a map as a UTF-8 JSON request body through the adapter
 * it was given, with a JSON content type.
 */
package app.gson;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okio.Buffer;

/** A request's body as JSON, written through the type's Gson adapter. */
public class GsonRequestConverterTest {

    @Test
    @SuppressWarnings("unchecked")
    public void writesTheValueAsUtf8Json() throws Exception {
        Gson gson = new Gson();
        // getAdapter(Map.class) yields a TypeAdapter<Map>, which only reaches TypeAdapter<Object>
        // through the wildcard cast, hence the suppressed unchecked warning.
        GsonRequestConverter converter = new GsonRequestConverter(gson, (TypeAdapter<Object>) (TypeAdapter<?>) gson.getAdapter(Map.class));
        // A LinkedHashMap keeps insertion order, so the expected JSON can fix name before qty. The
        // accented value shows the UTF-8 encoding in the bytes read back.
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("name", "Crème");
        value.put("qty", 2);

        RequestBody body = converter.convert(value);
        Buffer sink = new Buffer();
        body.writeTo(sink);

        assertEquals("application/json; charset=UTF-8", body.contentType().toString());
        assertEquals("{\"name\":\"Crème\",\"qty\":2}", sink.readUtf8());
    }
}
