// Stand-in for the OneTrust consent SDK (no registry serves it): the group list adapter of its TV
// UI, as the app's focus listener reads it: k is the theme data, h the screen that shows the
// focused group, l the focused row's position.
package com.onetrust.otpublishers.headless.UI.TVUI.adapter;

public class c_2 {

    /** The screen behind a TV list: l0 tells whether it still waits for its first focus. */
    public static class Host {
        public boolean l0 = true;
        public String focusedId;

        /** Takes the id of the row that now has focus. */
        public void a(String id) {
            focusedId = id;
        }
    }

    public com.onetrust.otpublishers.headless.UI.TVUI.datautils.c_2 k;
    public Host h;
    public int l = -1;

    public c_2(com.onetrust.otpublishers.headless.UI.TVUI.datautils.c_2 k, Host h) {
        this.k = k;
        this.h = h;
    }
}
