/*
 * Stand-in for the payment provider, the client of the payment server that no registry serves.
 * It sends nothing: a transaction is refused as unpaid, and checkout info, brand images and card
 * brands are answered with the provider's error, so the app's screens take their failure paths.
 * It runs no 3-D Secure 2 device checks and so reports no warnings.
 */
package com.zentero.mobile.connect.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nsoftware.ipworks3ds.sdk.Warning;
import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.provider.listener.BinInfoListener;

import java.util.Collections;
import java.util.List;

public class OppPaymentProvider {

    private static final String UNAVAILABLE = "The payment service is not available.";

    @NonNull
    private final Connect.ProviderMode providerMode;
    @Nullable
    private ThreeDSWorkflowListener threeDSWorkflowListener;

    public OppPaymentProvider(@NonNull Context context, @NonNull Connect.ProviderMode providerMode) {
        this.providerMode = providerMode;
    }

    @NonNull
    public Connect.ProviderMode getProviderMode() {
        return providerMode;
    }

    public void setThreeDSWorkflowListener(@Nullable ThreeDSWorkflowListener listener) {
        this.threeDSWorkflowListener = listener;
    }

    @NonNull
    public List<Warning> getThreeDS2Warnings() {
        return Collections.emptyList();
    }

    public void submitTransaction(@NonNull Transaction transaction, @NonNull ITransactionListener listener) {
        listener.transactionFailed(transaction, PaymentError.getPaymentProviderInternalError(UNAVAILABLE));
    }

    public void requestCheckoutInfo(@NonNull String checkoutId, @NonNull ITransactionListener listener) {
        listener.paymentConfigRequestFailed(PaymentError.getPaymentProviderInternalError(UNAVAILABLE));
    }

    public void requestImages(@NonNull String[] brands, @NonNull ITransactionListener listener) {
        listener.imagesRequestFailed();
    }

    public void requestBinInfo(@NonNull String checkoutId, @NonNull String bin, @NonNull BinInfoListener listener) {
        listener.onResult(null, PaymentError.getPaymentProviderInternalError(UNAVAILABLE));
    }
}
