/*
 * Forwards a click to the bound card view model's onLoadedOfferClick, passing the clicked view;
 * value must be set before a click, or the call throws NullPointerException.
 */
package app.offers.databinding;

import com.calberel.android.application.offers.viewmodel.MyCardViewModel;

public final class MyCardLoadedOfferClickListener implements android.view.View.OnClickListener{
    public MyCardViewModel value;
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onLoadedOfferClick(arg0);
    }
}
