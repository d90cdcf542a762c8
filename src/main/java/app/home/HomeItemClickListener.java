/*
 * Click handler for one feature tile. It reads the tile's NavigationArgs at the position captured
 * at bind time and sends the user to the matching feature through an OfferNavigator built on the
 * adapter's activity.
 */
package app.home;

import android.app.Activity;
import android.view.View;

import app.login.listeners.OneTrustIabHelper;
import app.offers.nav.NavigationArgs;
import app.offers.nav.OfferNavigator;

import java.util.List;

public final class HomeItemClickListener implements View.OnClickListener {
    public final FeatureAdapter adapter;
    public final int position;
    public HomeItemClickListener(FeatureAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    public void onClick(View view) {
        // Shared static state, set to 1 on every tile tap before any navigation.
        OneTrustIabHelper.selectedIndex = 1;
        
        FeatureAdapter adapter = this.adapter;
        OfferNavigator navigator =  new OfferNavigator(adapter.activity);
        List  items = adapter.items;
        int position = this.position;
        String headerText = ((NavigationArgs) items.get(position)).headerText;
        String cookieDomain = ((NavigationArgs) adapter.items.get(position)).cookieDomain;
        Activity activity = navigator.activity;
        // Only the four keys FeatureAdapter has icons for lead anywhere; any other key does
        // nothing, and a null key throws NullPointerException.
        switch (headerText) {
            case "APPBOOKING":
                // Appointment ignores cookieDomain and passes an empty string instead.
                navigator.openAppointment("");
                break;
            case "ADVICE":
                navigator.openAdviceLanding(activity, cookieDomain);
                break;
            case "HEANPH":
                navigator.openHealthPharmacy(activity, cookieDomain, navigator.isBusy);
                break;
            case "PHOTO":
                OfferNavigator.openPhotoOnBoarding(activity, "");
                break;
        }
    }

}
