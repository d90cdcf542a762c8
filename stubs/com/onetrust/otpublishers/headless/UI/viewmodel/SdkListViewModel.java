// Stand-in for the OneTrust consent SDK (no registry serves it): the state of the SDK's SDK list
// screen: the SDK object (n), the search text (u), the rows shown (B), the SDK ids chosen at once
// (x) and the groups they fall in (y, via v). a works the shown rows out again from the full list.
package com.onetrust.otpublishers.headless.UI.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.UI.DataModels.f;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SdkListViewModel extends ViewModel {
    public OTPublishersHeadlessSDK n;
    public String u = "";
    public final List<String> x = new ArrayList<>();
    public final Map<String, List<String>> y = new HashMap<>();
    public final SdkGroups v = new SdkGroups();
    /** Every row of the list, before the search text is applied. */
    public final List<f> all = new ArrayList<>();
    public final MutableLiveData<List<f>> B = new MutableLiveData<>(new ArrayList<>());

    /** Shows the rows whose SDK id holds the search text. */
    public void a() {
        String query = u == null ? "" : u.toLowerCase();
        List<f> shown = new ArrayList<>();
        for (f row : all) {
            if (row.a != null && row.a.toLowerCase().contains(query)) {
                shown.add(row);
            }
        }
        B.setValue(shown);
    }
}
