// Stand-in for the OneTrust consent SDK (no registry serves it): the banner's UI property as its
// banner screen reads it: the background colour (a), the layout name (b_2, "one_third" for the
// small banner), the title (c), IAB title (d), summary (e) and IAB description (f) texts, and the
// policy link (l) and second link (m), whose url a click opens; the additional description (g),
// the close control (h) and the logo (n).
package com.onetrust.otpublishers.headless.UI.UIProperty;

import app.banner.TextProperty;
import linkmodel.LinkProperty;

public class e_2 {
    public String a;
    public String b_2;
    public TextProperty c = new TextProperty();
    public TextProperty d = new TextProperty();
    public TextProperty e = new TextProperty();
    public TextProperty f = new TextProperty();
    public LinkProperty l = new LinkProperty();
    public LinkProperty m = new LinkProperty();
    /** The additional description (g), the close control (h) and the logo (n). */
    public TextProperty g = new TextProperty();
    public BannerCloseButtonProperty h = new BannerCloseButtonProperty();
    public BannerLogoProperty n = new BannerLogoProperty();
}
