// Stand-in for the OneTrust consent SDK (no registry serves it): the theme data of its TV UI, as
// the app's focus listeners and button styling read it: j.y is the normal button style and j.B
// the row/button colour set.
package com.onetrust.otpublishers.headless.UI.TVUI.datautils;

import com.solretix.util.wc_2;

public class c_2 {

    public static final class Theme {
        public com.onetrust.otpublishers.headless.UI.UIProperty.c_2 y =
                new com.onetrust.otpublishers.headless.UI.UIProperty.c_2();
        public wc_2 B = new wc_2();
    }

    public Theme j = new Theme();

    /** The unfocused text colour of a row. */
    public String l() {
        return (String) j.B.c;
    }
}
