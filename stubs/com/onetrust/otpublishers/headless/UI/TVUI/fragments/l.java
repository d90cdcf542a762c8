// Stand-in for the OneTrust consent SDK (no registry serves it): the SDK details screen of its TV
// UI; S is the list screen that opened it, O the SDK's data, X the event listener, Y the SDK.
package com.onetrust.otpublishers.headless.UI.TVUI.fragments;

import androidx.fragment.app.Fragment;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.UI.TVUI.adapter.q_2;

import org.json.JSONObject;

public class l extends Fragment {
    public q_2.Host S;
    public JSONObject O;
    public Object X;
    public OTPublishersHeadlessSDK Y;
}
