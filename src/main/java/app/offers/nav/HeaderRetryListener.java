package app.offers.nav;

import android.content.DialogInterface;

/**
 * The retry button of the no-connection alert that OfferNavigator.openWebView shows: it opens the
 * same web page again, with the header, cookie domain and icon choices it was asked for.
 */
public final class HeaderRetryListener implements DialogInterface.OnClickListener {
    public final OfferNavigator navigator;
    public final String headerText;
    public final String cookieDomain;
    public final boolean isCartIconVisible;
    public final boolean isFromRegistration;

    public HeaderRetryListener(OfferNavigator navigator, String headerText, String cookieDomain,
            boolean isCartIconVisible, boolean isFromRegistration) {
        this.navigator = navigator;
        this.headerText = headerText;
        this.cookieDomain = cookieDomain;
        this.isCartIconVisible = isCartIconVisible;
        this.isFromRegistration = isFromRegistration;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.navigator.openWebView(this.headerText, this.cookieDomain, this.isCartIconVisible, this.isFromRegistration);
    }
}
