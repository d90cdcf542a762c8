package com.zentero.mobile.connect.provider;

import androidx.annotation.NonNull;

import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.payment.CheckoutInfo;
import com.zentero.mobile.connect.payment.ImagesRequest;

/**
 * Receives the outcome of the payment provider's requests. A screen overrides the answers of the
 * requests that it makes; the others are ignored.
 */
public interface ITransactionListener {

    void transactionCompleted(@NonNull Transaction transaction);

    void transactionFailed(@NonNull Transaction transaction, @NonNull PaymentError error);

    default void paymentConfigRequestSucceeded(@NonNull CheckoutInfo checkoutInfo) {
    }

    default void paymentConfigRequestFailed(@NonNull PaymentError error) {
    }

    default void imagesRequestSucceeded(@NonNull ImagesRequest imagesRequest) {
    }

    default void imagesRequestFailed() {
    }
}
