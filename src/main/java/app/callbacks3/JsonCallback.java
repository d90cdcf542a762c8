/*
 * Callback that receives either a parsed JSON object response or a cancellation.
 */
package app.callbacks3;

import org.json.JSONObject;

public interface JsonCallback {

    void onResponse(JSONObject response);

    void onCancel();

}
