// Stand-in for the OneTrust consent SDK (no registry serves it): the preference centre of its TV
// UI, as the app shows it; I is the UI event listener, J the screen it opens on, N the custom
// configuration.
package com.onetrust.otpublishers.headless.UI.TVUI.fragments;

import androidx.fragment.app.Fragment;

import com.onetrust.otpublishers.headless.Internal.Event.a_2;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;

public class g_2 extends Fragment {
    public a_2 I;
    public int J;
    public OTConfiguration N;
}
