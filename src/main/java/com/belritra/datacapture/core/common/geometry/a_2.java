package com.belritra.datacapture.core.common.geometry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a size as the JSON text that the camera settings carry, such as
 * {"width":1920,"height":1080}; the settings reader parses it back into a Size2.
 */
public final class a_2 {

    private a_2() {
    }

    public static String a(Size2 size) {
        try {
            return new JSONObject().put("width", size.getWidth()).put("height", size.getHeight()).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
