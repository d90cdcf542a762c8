/*
 * Base for offer fragments. getViewModel takes the view model from the hosting OffersBaseActivity
 * on first use and returns it cast to the subclass's type.
 */
package com.calberel.android.application.offers.fragment;

import com.calberel.android.application.offers.activity.OffersBaseActivity;
import com.calberel.android.application.offers.viewmodel.BaseViewModel;
import com.calberel.android.framework.ui.BaseFragment;

public abstract class OfferBaseFragment<T extends BaseViewModel> extends BaseFragment {
    public BaseViewModel viewModel;

    @SuppressWarnings("unchecked")
    public final T getViewModel() {
        // The field stays null if nothing set it and the host is not an OffersBaseActivity.
        if (viewModel == null && getActivity() instanceof OffersBaseActivity) {
            viewModel = ((OffersBaseActivity) getActivity()).viewModel;
        }
        return (T) viewModel;
    }
}
