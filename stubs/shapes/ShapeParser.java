// Stand-in for the capture SDK's overlay shapes (served by no registry): reads one shape from its
// JSON; the shape holds the JSON it was read from.
package shapes;

import com.urbanairship.json.JsonMap;

public class ShapeParser {
    public final JsonMap json;

    public ShapeParser(JsonMap json) {
        this.json = json;
    }

    public static ShapeParser fromJson(JsonMap json) {
        return new ShapeParser(json);
    }
}
