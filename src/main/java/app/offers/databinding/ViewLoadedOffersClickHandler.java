/*
 * Click listener that passes each click to the item view model's loaded-offers handler.
 * OfferItemBinding2 sets mViewModel before installing it.
 */
package app.offers.databinding;

import android.view.View;

import com.calberel.android.application.offers.viewmodel.MyOfferItemViewModel;

public final class ViewLoadedOffersClickHandler implements View.OnClickListener {
    public MyOfferItemViewModel mViewModel;

    @Override
    public void onClick(View args) {
        mViewModel.onViewLoadedOffersClick(args);
    }
}
