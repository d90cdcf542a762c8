/*
 * Creates Samsung Pay SDK entry points for a partner service ID. Both public factories build the
 * same PartnerInfo, marked as an in-app payment service, and wrap it in a new PaymentManager or
 * SamsungPay bound to the given context; nothing is cached, so each call returns fresh objects.
 */
package com.zentero.mobile.connect.checkout.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;

public class SamsungPayHelper {

    /**
     * Shared by both factories so the two SDK objects are always configured with the same service
     * type.
     */
    private static PartnerInfo buildPartnerInfo(String serviceID) {
        final Bundle bundle = new Bundle();
        bundle.putString("PartnerServiceType", SpaySdk.ServiceType.INAPP_PAYMENT.toString());
        return new PartnerInfo(serviceID, bundle);
    }

    @NonNull
    public static PaymentManager getPaymentManager(@NonNull Context context, @NonNull String serviceID) {
        final PartnerInfo partnerInfo = buildPartnerInfo(serviceID);
        return new PaymentManager(context, partnerInfo);
    }


    @NonNull
    public static SamsungPay getSamsungPay(@NonNull Context context, @NonNull String serviceID) {
        final PartnerInfo partnerInfo = buildPartnerInfo(serviceID);
        return new SamsungPay(context, partnerInfo);
    }
}
