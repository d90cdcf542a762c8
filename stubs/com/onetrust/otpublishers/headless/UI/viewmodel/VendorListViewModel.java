// Stand-in for the OneTrust consent SDK (no registry serves it): the state of the SDK's vendor list
// screen: the SDK object (p), the vendor list shown (s, "iab" as the app reads it), the search text
// (o), and the vendors whose name holds that text, which l works out again.
package com.onetrust.otpublishers.headless.UI.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VendorListViewModel extends ViewModel {
    public OTPublishersHeadlessSDK p;
    public final MutableLiveData<String> s = new MutableLiveData<>("iab");
    public String o = "";
    /** The vendors of the list whose name holds the search text. */
    public final MutableLiveData<List<JSONObject>> vendors = new MutableLiveData<>(new ArrayList<>());

    /** Filters the SDK's vendor list by the search text again; an empty list while none is downloaded. */
    public void l() {
        List<JSONObject> found = new ArrayList<>();
        JSONObject list = p == null ? null : p.getVendorListUI(s.getValue());
        if (list != null) {
            String query = o == null ? "" : o.toLowerCase();
            for (Iterator<String> ids = list.keys(); ids.hasNext(); ) {
                JSONObject vendor = list.optJSONObject(ids.next());
                if (vendor != null && vendor.optString("name").toLowerCase().contains(query)) {
                    found.add(vendor);
                }
            }
        }
        vendors.setValue(found);
    }
}
