// Stand-in for the OneTrust consent SDK (no registry serves it): the banner's data as its view
// model hands it to the banner screen: its UI property (t), the DPD flag, title and description
// (p, q, s), the IAB text (r), the link style (u), where the additional description goes (o), and
// its default colours: text (h), button (i), button text (j), background (k) and link (l).
package com.onetrust.otpublishers.headless.UI.DataModels;

import bannerui.LinkStyle;
import com.onetrust.otpublishers.headless.UI.UIProperty.e_2;

public class a_2 {
    public e_2 t = new e_2();
    public boolean p;
    public String q;
    public String r = "";
    public String s;
    public LinkStyle u;
    public String o;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;
}
