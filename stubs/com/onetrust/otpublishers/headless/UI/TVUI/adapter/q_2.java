// Stand-in for the OneTrust consent SDK (no registry serves it): the SDK list adapter of its TV
// UI, as the app's focus listener reads it: j is the theme data, h the screen that shows the
// focused SDK's details, l the focused row's position.
package com.onetrust.otpublishers.headless.UI.TVUI.adapter;

import androidx.fragment.app.Fragment;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public class q_2 {

    /**
     * The SDK list screen: e0 tells whether it still waits for its first focus, d0 and c0 are the
     * event listener and SDK handed on to a details screen, R_2 the details screen shown last.
     */
    public static class Host extends Fragment {
        public boolean e0 = true;
        public Object d0;
        public OTPublishersHeadlessSDK c0;
        public Fragment R_2;

        /** Shows a details screen under the tag its arguments carry. */
        public void s(Fragment details) {
            if (!isAdded()) {
                return;
            }
            String tag = details.getArguments() != null ? details.getArguments().getString("FRAGMENT_TAG") : null;
            getChildFragmentManager().beginTransaction().add(details, tag).commitAllowingStateLoss();
        }
    }

    public com.onetrust.otpublishers.headless.UI.TVUI.datautils.c_2 j;
    public Host h;
    public int l = -1;

    public q_2(com.onetrust.otpublishers.headless.UI.TVUI.datautils.c_2 j, Host h) {
        this.j = j;
        this.h = h;
    }
}
