// Stand-in for the OneTrust consent SDK (no registry serves it): the adapter of a vendor's device
// storage disclosures (the "disclosures" array of its disclosure JSON), one row each. It keeps the
// labels JSON and the values of the vendor screen that it was built with.
package com.onetrust.otpublishers.headless.UI.adapter;

import org.json.JSONObject;

public class l0_2 extends JsonRowAdapter {
    public final Object d;
    public final Object e;
    public final JSONObject f;
    public final Object g;

    public l0_2(JSONObject disclosures, Object d, Object e, JSONObject labels, Object g) {
        super(disclosures == null ? null : disclosures.optJSONArray("disclosures"));
        this.d = d;
        this.e = e;
        this.f = labels;
        this.g = g;
    }
}
