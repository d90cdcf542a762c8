package com.zentero.mobile.connect.provider.listener;

import androidx.annotation.Nullable;

import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.provider.model.BinInfo;

/**
 * Receives the brands of a card number, or the error of the request.
 */
public interface BinInfoListener {

    void onResult(@Nullable BinInfo binInfo, @Nullable PaymentError error);
}
