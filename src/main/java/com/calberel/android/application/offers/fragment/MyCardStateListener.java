/*
 * Maps view-model property changes onto the card fragment: one ID shows loading, one handles
 * loaded customer info and one shows the service error, while any other ID is ignored.
 */
package com.calberel.android.application.offers.fragment;

import android.text.TextUtils;
import android.view.View;

import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.transaction.response.CustomerInfo;
import com.calberel.android.application.offers.viewmodel.BaseViewModel;

import com.calberel.android.cui.model.CustomDialog;

public final class MyCardStateListener extends BaseViewModel.OnStatePropertyChangeListener {
    public final MyCardFragment fragment;

    public MyCardStateListener(MyCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.calberel.android.application.offers.viewmodel.BaseViewModel.OnStatePropertyChangeListener
    public final void onStateChanged(int propertyId) {
        MyCardFragment myCardFragment = this.fragment;
        switch (propertyId) {
            case 10:
                // Loading hides the toast and shows the progress bar, but only once the binding
                // exists.
                if (myCardFragment.binding != null) {
                    myCardFragment.binding.toastView.setToastVisibility(8);
                    myCardFragment.binding.progressView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 11:
                // Read before the binding check, so it runs even when the view is gone.
                CustomerInfo customerInfo = myCardFragment.getViewModel().getCustomerInfo();
                if (myCardFragment.binding != null && myCardFragment.getActivity() != null) {
                    myCardFragment.binding.progressView.setVisibility(View.GONE);
                    myCardFragment.binding.swipeRefreshLayout.setEnabled(true);
                    // notifyChange makes the bound views read the view model again after the new
                    // info.
                    myCardFragment.getViewModel().notifyChange();
                    // If either points string is empty, an alert with one OK button reports the
                    // error; with both present nothing more happens.
                    if (TextUtils.isEmpty(customerInfo.getPoints()) || TextUtils.isEmpty(customerInfo.getPointsVal())) {
                        CustomDialog.showAlert(myCardFragment.getActivity(), null, myCardFragment.getString(R.string.my_card_error_message), myCardFragment.getString(R.string.alert_ok), null, null, null);
                        return;
                    }
                    return;
                }
                return;
            case 12:
                // showServiceError itself skips a null status, a missing binding or a detached
                // activity.
                myCardFragment.showServiceError(myCardFragment.getViewModel().getServiceStatus());
                return;
            default:
                return;
        }
    }
}
