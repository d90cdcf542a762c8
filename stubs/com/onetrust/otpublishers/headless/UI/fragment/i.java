// Stand-in for the OneTrust consent SDK (no registry serves it): the preference centre, as the app
// shows it; f0 is the UI event listener, g0 the custom configuration, b0 the SDK that it is
// handed when the configuration asks for it.
package com.onetrust.otpublishers.headless.UI.fragment;

import androidx.fragment.app.Fragment;

import com.onetrust.otpublishers.headless.Internal.Event.a_2;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public class i extends Fragment {
    public a_2 f0;
    public OTConfiguration g0;
    public OTPublishersHeadlessSDK b0;
}
