// Stand-in for the OneTrust consent SDK (no registry serves it): the logo of its banner: whether it
// is shown, where it is loaded from and its content description.
package com.onetrust.otpublishers.headless.UI.UIProperty;

public class BannerLogoProperty {
    public boolean isLogoEnabled;
    public String logoUrl;
    public String contentDescription;
}
