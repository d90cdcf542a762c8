// Stand-in for the OneTrust consent SDK (no registry serves it): the measures of a banner's
// content as the SDK's layout check reads them (o, s, t); any of them at zero lets the content
// scroll.
package com.onetrust.otpublishers.headless.UI.Helper;

public class c_2 {
    public int o;
    public int s;
    public int t;
}
