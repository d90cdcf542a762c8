// Stand-in for a short name that two SDK-internal classes share (no registry serves them as
// such): the OneTrust consent SDK's profile-sync helper, built from a context and a kind, whose d is
// a consent holder over a new data store for that context; and the PayPal browser-switch response
// that the payment flow reads: b_2 the approval URL, c the client metadata id, d the PayPal request,
// e the success URL. For the profile sync, k marks each vendor of the stored active vendor list
// with the consent and legitimate-interest bits of the given vendor strings, and j stores it back.
package a0;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class h_2 {
    public Object b_2;
    public Object c;
    public Object d;
    public Object e;
    /** The active vendor list as k last marked it; null until then. */
    private JSONObject markedVendors;

    public h_2(Context context, int kind) {
        d = new qo.a_2(context, kind);
    }

    private SharedPreferences store() {
        return ((com.adobe.marketing.mobile.analytics.internal.m) ((qo.a_2) d).b_2).i();
    }

    /**
     * Sets each active vendor's consent and legIntStatus from the bit of its id (1-based) in the
     * vendor consent and legitimate-interest strings; a vendor without purposes (-1) keeps -1.
     */
    public void k(String vendorConsent, String vendorLegitimateConsent) {
        JSONObject vendors;
        try {
            vendors = new JSONObject(store().getString("OT_IAB_ACTIVE_VENDORLIST", "{}"));
            Iterator<String> ids = vendors.keys();
            while (ids.hasNext()) {
                String id = ids.next();
                JSONObject vendor = vendors.getJSONObject(id);
                int index = Integer.parseInt(id) - 1;
                if (vendor.optInt("consent", 0) != -1) {
                    vendor.put("consent", bit(vendorConsent, index));
                }
                if (vendor.optInt("legIntStatus", 0) != -1) {
                    vendor.put("legIntStatus", bit(vendorLegitimateConsent, index));
                }
            }
        } catch (JSONException | NumberFormatException e) {
            return;
        }
        markedVendors = vendors;
    }

    private static int bit(String bits, int index) {
        return bits != null && index >= 0 && index < bits.length() && bits.charAt(index) == '1' ? 1 : 0;
    }

    /** Stores the vendor list that k marked as the active vendor list. */
    public void j() {
        if (markedVendors != null) {
            store().edit().putString("OT_IAB_ACTIVE_VENDORLIST", markedVendors.toString()).apply();
        }
    }
}
