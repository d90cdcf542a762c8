/*
 * Dialog button handler for OfferCardFragment: mode 0 calls loadOffer, and any other mode opens
 * offers for the current TelreZa number.
 */
package app.home2;

import android.content.DialogInterface;

import com.calberel.android.application.offers.utils.TelreZaUtils;

public final class CardDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final OfferCardFragment fragment;

    public CardDialogListener(OfferCardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                fragment.loadOffer();
                break;
            default:
                // The number is read at the moment the button is clicked, not when the listener is
                // built, so it reflects any change made while the dialog was open.
                fragment.openOffers(TelreZaUtils.getTelreZaNumber());
                break;
        }
    }
}
