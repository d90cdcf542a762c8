/*
 * Click listener that passes each click to the item view model's top-pick handler.
 * OfferItemBinding2 sets mViewModel before installing it.
 */
package app.offers.databinding;

import android.view.View;

import com.calberel.android.application.offers.viewmodel.MyOfferItemViewModel;

public final class TopPickClickHandler implements View.OnClickListener {
    public MyOfferItemViewModel mViewModel;

    @Override
    public void onClick(View args) {
        mViewModel.onTopPickClick(args);
    }
}
