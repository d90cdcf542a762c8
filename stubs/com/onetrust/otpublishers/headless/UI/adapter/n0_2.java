// Stand-in for the OneTrust consent SDK (no registry serves it): the adapter of the domains that a
// vendor uses, one row each. It keeps the labels JSON and the values of the vendor screen that it
// was built with.
package com.onetrust.otpublishers.headless.UI.adapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class n0_2 extends JsonRowAdapter {
    public final JSONObject f;
    public final Object e;
    public final Object g;

    public n0_2(JSONArray domains, JSONObject labels, Object e, Object g) {
        super(domains);
        this.f = labels;
        this.e = e;
        this.g = g;
    }
}
