/*
 * Single-method interface that turns a JSONObject response into an untyped result object.
 */
package app.json2;

import org.json.JSONObject;

public interface JsonParser {

    Object parse(JSONObject response);
}
