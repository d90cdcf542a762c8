// Stand-in for the OneTrust consent SDK (no registry serves it): the purpose details screen of
// its TV UI; X is the purpose group's data, N the SDK, Z the UI event listener, y0 whether a
// change also goes to the subgroups, b0 the list of the group's vendors.
package com.onetrust.otpublishers.headless.UI.TVUI.fragments;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.onetrust.otpublishers.headless.Internal.Event.a_2;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.json.JSONObject;

public class d_2 extends Fragment {
    public JSONObject X;
    public OTPublishersHeadlessSDK N;
    public a_2 Z;
    public boolean y0;
    public RecyclerView.Adapter b0;
}
