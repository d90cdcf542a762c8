/*
 * Holds the WebView-backed live data across configuration changes so the loaded payment page
 * outlives the fragment's view; the factory supplies the Context that the constructor needs.
 */
package com.zentero.mobile.connect.checkout.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

class TamaraPaymentInfoViewModel extends ViewModel {

    private WebViewInlineLiveData liveData;

    public WebViewInlineLiveData getLiveData() {
        return liveData;
    }

    public void loadUrl(String url) {
        liveData.loadUrl(url);
    }

    public TamaraPaymentInfoViewModel(Context context) {
        liveData = new WebViewInlineLiveData(context);
    }

    public static class Factory implements ViewModelProvider.Factory {
        private final Context context;

        public Factory(@NonNull Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds this view model, so the factory fits only
            // requests for TamaraPaymentInfoViewModel.
            return (T) new TamaraPaymentInfoViewModel(context);
        }
    }
}
