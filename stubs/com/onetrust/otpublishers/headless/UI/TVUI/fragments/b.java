// Stand-in for the OneTrust consent SDK (no registry serves it): the vendor details screen of its
// TV UI; M is the vendor's data, L the SDK, Q the UI event listener, R_2 whether UI events are
// sent, N the screen's theme data.
package com.onetrust.otpublishers.headless.UI.TVUI.fragments;

import androidx.fragment.app.Fragment;

import com.onetrust.otpublishers.headless.Internal.Event.a_2;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.json.JSONObject;

public class b extends Fragment {
    public JSONObject M;
    public OTPublishersHeadlessSDK L;
    public a_2 Q;
    public boolean R_2;
    public Object N;
}
