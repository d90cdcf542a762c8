// Stand-in for the capture SDK's data (served by no registry): reads a text appearance from its
// JSON; it holds the JSON it was read from.
package com.belritra.datacapture.core.internal.sdk.data;

import com.urbanairship.json.JsonMap;

public class a_2 {
    public final JsonMap json;

    public a_2(JsonMap json) {
        this.json = json;
    }

    public static a_2 c(JsonMap json) {
        return new a_2(json);
    }
}
