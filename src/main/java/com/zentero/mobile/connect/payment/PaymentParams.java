package com.zentero.mobile.connect.payment;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentero.mobile.connect.exception.ErrorCode;
import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.exception.PaymentException;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The part of every payment request that all brands share: the prepared checkout, the brand and
 * the URL that the shopper returns to. Subclasses add their brand's fields to getParamsForRequest
 * and write them to a Parcel after this class's part.
 */
public class PaymentParams implements Parcelable {

    public static final Creator<PaymentParams> CREATOR = new Creator<PaymentParams>() {
        @Override
        public PaymentParams createFromParcel(Parcel in) {
            return new PaymentParams(in);
        }

        @Override
        public PaymentParams[] newArray(int size) {
            return new PaymentParams[size];
        }
    };

    @NonNull
    private final String checkoutId;
    @Nullable
    private final String paymentBrand;
    @Nullable
    private String shopperResultUrl;

    /** An empty checkout id is refused, since no request can be sent without it. */
    public PaymentParams(@NonNull String checkoutId, @Nullable String paymentBrand) throws PaymentException {
        if (TextUtils.isEmpty(checkoutId)) {
            throw new PaymentException(new PaymentError(ErrorCode.ERROR_CODE_PAYMENT_PARAMS_INVALID,
                    "Checkout id is not valid."));
        }
        this.checkoutId = checkoutId;
        this.paymentBrand = paymentBrand;
    }

    protected PaymentParams(Parcel in) {
        checkoutId = in.readString();
        paymentBrand = in.readString();
        shopperResultUrl = in.readString();
    }

    @NonNull
    public String getCheckoutId() {
        return checkoutId;
    }

    @Nullable
    public String getPaymentBrand() {
        return paymentBrand;
    }

    @Nullable
    public String getShopperResultUrl() {
        return shopperResultUrl;
    }

    public void setShopperResultUrl(@Nullable String shopperResultUrl) {
        this.shopperResultUrl = shopperResultUrl;
    }

    /** The brand and, when set, the shopper result URL, in a new map that callers may extend. */
    @NonNull
    public Map<String, String> getParamsForRequest() {
        Map<String, String> params = new HashMap<>();
        if (paymentBrand != null) {
            params.put("paymentBrand", paymentBrand);
        }
        if (shopperResultUrl != null) {
            params.put("shopperResultUrl", shopperResultUrl);
        }
        return params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkoutId);
        dest.writeString(paymentBrand);
        dest.writeString(shopperResultUrl);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PaymentParams that = (PaymentParams) o;
        return checkoutId.equals(that.checkoutId)
                && Objects.equals(paymentBrand, that.paymentBrand)
                && Objects.equals(shopperResultUrl, that.shopperResultUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(checkoutId, paymentBrand, shopperResultUrl);
    }
}
