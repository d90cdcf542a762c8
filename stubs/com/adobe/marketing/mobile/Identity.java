// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Identity extension: its registered core, and the customer ids synced with it, kept in the
 * "visitorIDServiceDataStore" data store (key ADOBEMOBILE_VISITORID_IDS, as JSON).
 */
public class Identity {
    public static IdentityCore a_4;

    /** A null id removes the type. */
    public static synchronized void syncIdentifier(String idType, String id, VisitorID.AuthenticationState state) {
        AndroidDataStore store = AndroidDataStore.l("visitorIDServiceDataStore");
        if (store == null || idType == null) {
            Log.a("Identity", "%s (data store or id type), failed to sync identifier", "Unexpected Null Value");
            return;
        }
        try {
            JSONObject ids = new JSONObject(store.a.getString("ADOBEMOBILE_VISITORID_IDS", "{}"));
            if (id == null) {
                ids.remove(idType);
            } else {
                ids.put(idType, new JSONObject().put("id", id).put("authState", state.name()));
            }
            store.b.putString("ADOBEMOBILE_VISITORID_IDS", ids.toString());
            store.b.commit();
        } catch (JSONException e) {
            Log.a("Identity", "Failed to sync identifier %s (%s)", idType, e);
        }
    }
}
