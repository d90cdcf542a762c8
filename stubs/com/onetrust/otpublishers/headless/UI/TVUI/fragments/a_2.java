// Stand-in for the OneTrust consent SDK (no registry serves it): the banner screen of its TV UI.
// It holds the banner's text views (E, D, P, O, a0), its scrolling content (e0), its buttons
// (F accept, G reject, H preferences, W vendor list), the banner's layout settings (J), and the
// flags that the SDK's layout check sets: content overflowing (f0), content scrolling (Z), and
// whether the buttons may take the focus from the content (g0).
package com.onetrust.otpublishers.headless.UI.TVUI.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

public class a_2 extends Fragment {
    public View E;
    public View D;
    public View P;
    public View O;
    public View a0;
    public View e0;
    public View F;
    public View G;
    public View H;
    public View W;
    public boolean f0;
    public boolean Z;
    public boolean g0;
    public Settings J = new Settings();

    /** The banner's layout settings: e holds its measures (a Helper.c_2). */
    public static class Settings {
        public Object e;
    }
}
