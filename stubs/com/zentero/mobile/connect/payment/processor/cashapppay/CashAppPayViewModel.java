// Stand-in for the Cash App Pay step of the Zentero payments SDK (no registry serves it): the view
// model that keeps the request id handed back by the payment app (b(...)).
package com.zentero.mobile.connect.payment.processor.cashapppay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CashAppPayViewModel extends ViewModel {
    public final MutableLiveData<String> requestId = new MutableLiveData<>();

    /** Posts the given request id to the given view model. */
    public static void b(String requestId, CashAppPayViewModel viewModel) {
        viewModel.requestId.postValue(requestId);
    }
}
