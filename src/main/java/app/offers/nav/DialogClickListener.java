/*
 * Routes a dialog button press to an OfferNavigator call chosen by the action code fixed at
 * construction, passing the stored Activity. The pressed button index is ignored, so every button
 * of a dialog sharing one listener does the same thing.
 */
package app.offers.nav;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final OfferNavigator handler;
    public final Activity activity;
    
    public DialogClickListener(OfferNavigator handler, Activity activity, int action) {
        this.action = action;
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Action 1 opens offers; 0 and every other code open search, so an unknown code falls back
        // to search.
        switch (this.action) {
            case 0: this.handler.openSearch(activity); return;
            case 1: this.handler.openOffersFromActivity(activity); return;
            default: this.handler.openSearch(activity); break;
        }
    }
}
