// Stand-in for the OneTrust consent SDK (no registry serves it): picks vendors out of a vendor list.
package com.onetrust.otpublishers.headless.Public;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

public class OTVendorUtils {
    /**
     * The vendors of vendorList (keyed by vendor id, each with a "purposes" array of purpose ids)
     * that serve at least one of the purposes keyed in purposes; null without a vendor list.
     */
    public JSONObject getVendorsByPurpose(Map<String, String> purposes, JSONObject vendorList) {
        if (vendorList == null) {
            return null;
        }
        JSONObject result = new JSONObject();
        for (Iterator<String> ids = vendorList.keys(); ids.hasNext(); ) {
            String id = ids.next();
            JSONObject vendor = vendorList.optJSONObject(id);
            JSONArray served = vendor == null ? null : vendor.optJSONArray("purposes");
            for (int i = 0; served != null && i < served.length(); i++) {
                if (purposes.containsKey(served.optString(i))) {
                    try {
                        result.put(id, vendor);
                    } catch (org.json.JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    break;
                }
            }
        }
        return result;
    }
}
