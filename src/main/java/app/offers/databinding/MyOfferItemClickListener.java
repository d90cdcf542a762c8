/*
 * Forwards a row click to viewModel.onOfferItemClick. MyOfferItemBindingImpl sets viewModel on
 * each binding pass before attaching this listener.
 */
package app.offers.databinding;

import android.view.View;

import com.calberel.android.application.offers.viewmodel.MyOfferItemViewModel;

public final class MyOfferItemClickListener implements android.view.View.OnClickListener{
    public MyOfferItemViewModel viewModel;

    @Override
    public void onClick(View arg0) {
        this.viewModel.onOfferItemClick(arg0);
    }
}
