/*
 * Dispatches clicks by view id to OfferNavigator: the my_offers view goes to onOfferClick and
 * my_card_view to onTelreZaClick, each with an empty string argument.
 */
package app.offers.nav;

import android.view.View;

import com.nornenix.flagship.android.R;

public final class OfferClickListener implements View.OnClickListener {
    
    public final OfferNavigator handler;
    
    public OfferClickListener(OfferNavigator handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.my_offers) {
            this.handler.onOfferClick(view, "");
        } else if (view.getId() == R.id.my_card_view) {
            this.handler.onTelreZaClick(view, "");
        }
    }
}
