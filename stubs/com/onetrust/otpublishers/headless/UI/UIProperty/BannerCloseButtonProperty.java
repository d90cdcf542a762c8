// Stand-in for the OneTrust consent SDK (no registry serves it): the close control of its banner:
// the icon colour (f), its content description (c), "true" in e when it is shown and in d when it
// is a button, the button's property (g) and text colour (b_2).
package com.onetrust.otpublishers.headless.UI.UIProperty;

public class BannerCloseButtonProperty {
    public String f;
    public String c;
    public String e;
    public String d;
    public c_2 g = new c_2();
    public String b_2;
}
