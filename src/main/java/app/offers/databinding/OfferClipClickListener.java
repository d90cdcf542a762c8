/*
 * Forwards a click on an offer item to the item view model's onOfferClipClicked with the clicked
 * view; value must be set first, or the click throws NullPointerException.
 */
package app.offers.databinding;

import com.calberel.android.application.offers.viewmodel.MyOfferItemViewModel;

public final class OfferClipClickListener implements android.view.View.OnClickListener{
    public MyOfferItemViewModel value;
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onOfferClipClicked(arg0);
    }
}
