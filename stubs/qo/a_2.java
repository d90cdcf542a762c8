// Stand-in for a short-named holder of the OneTrust consent SDK (no registry serves it): keeps the
// consent data store that the IAB code reads and writes through b_2, and reads back from it the
// IAB framework type of the stored preference center data (v) and the stored global vendor list
// (g).
package qo;

import android.content.Context;
import android.content.SharedPreferences;

import com.adobe.marketing.mobile.analytics.internal.m;

import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 {
    /** The data store (com.adobe.marketing.mobile.analytics.internal.m) that this holder works on. */
    public final Object b_2;
    /** The consent status last set through n(int); 0 until then. */
    public int status;

    public a_2(Object dataStore) {
        b_2 = dataStore;
    }

    /** A holder over a new data store for the context; kind names the SDK's use of it. */
    public a_2(Context context, int kind) {
        b_2 = new com.adobe.marketing.mobile.analytics.internal.m(context);
    }

    /** True when the stored preference center data names the IAB TCF 2.2 framework. */
    public boolean v() {
        String pcData = store().getString("OTT_PC_DATA", null);
        if (com.onetrust.otpublishers.headless.Internal.a_2.j(pcData)) {
            return false;
        }
        try {
            return com.onetrust.otpublishers.headless.Internal.a_2.l(new JSONObject(pcData).optString("IabType"));
        } catch (JSONException e) {
            return false;
        }
    }

    /** The stored global vendor list; an empty object when none is stored or it is no JSON. */
    public JSONObject g() {
        String vendorList = store().getString("OT_IAB_GLOBAL_VENDORLIST", "");
        if (com.onetrust.otpublishers.headless.Internal.a_2.j(vendorList)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(vendorList);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Sets the consent status that this holder reports (the IAB code sets 3 after a migration). */
    public void n(int status) {
        this.status = status;
    }

    private SharedPreferences store() {
        return ((m) b_2).i();
    }
}
