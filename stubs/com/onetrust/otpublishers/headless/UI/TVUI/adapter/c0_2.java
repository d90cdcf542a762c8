// Stand-in for the OneTrust consent SDK (no registry serves it): the vendor list adapter of its TV
// UI, as the app's focus listener reads it: k is the theme data, h the screen that shows the
// focused vendor, n the focused row's position.
package com.onetrust.otpublishers.headless.UI.TVUI.adapter;

public class c0_2 {
    public com.onetrust.otpublishers.headless.UI.TVUI.datautils.c_2 k;
    public c_2.Host h;
    public int n = -1;

    public c0_2(com.onetrust.otpublishers.headless.UI.TVUI.datautils.c_2 k, c_2.Host h) {
        this.k = k;
        this.h = h;
    }
}
