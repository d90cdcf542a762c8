// Stand-in for a short-named class of the Airship messaging SDK (no registry serves it): the anchor
// of a layout's placement, kept as its JSON map.
package vp;

import com.urbanairship.json.JsonMap;

public class a_2 {
    public final JsonMap a;

    public a_2(JsonMap anchor) {
        a = anchor;
    }
}
