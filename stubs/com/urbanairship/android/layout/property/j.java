// Stand-in for the Airship messaging SDK's layout properties (no registry serves it): a view's
// constrained size, as the layout's JSON gives it.
package com.urbanairship.android.layout.property;

import com.urbanairship.json.JsonMap;

public class j {
    public final JsonMap json;

    public j(JsonMap json) {
        this.json = json;
    }

    /** The size read from its JSON. */
    public static j N(JsonMap json) {
        return new j(json);
    }
}
