/*
 * Forwards a terms click to viewModel.onTermsClick. MyOfferItemBindingImpl sets viewModel on each
 * binding pass before attaching this to offerTermsTv.
 */
package app.offers.databinding;

import android.view.View;

import com.calberel.android.application.offers.viewmodel.MyOfferItemViewModel;

public final class MyOfferTermsClickListener implements android.view.View.OnClickListener{
    public MyOfferItemViewModel viewModel;
    @Override
    public void onClick(View arg0) {
        this.viewModel.onTermsClick(arg0);
    }
}
