/*
 * Payment parameters for paying with a stored method. The base class holds the checkout id and
 * brand, and this class adds the token id. The token id is written after the base fields in a
 * parcel and is sent as registrationId in the request parameters. Equality and the hash add the
 * token id to the base values.
 */
package com.zentero.mobile.connect.payment.token;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.zentero.mobile.connect.exception.ErrorCode;
import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.exception.PaymentException;
import com.zentero.mobile.connect.payment.PaymentParams;

import java.util.Map;

/**
 * Pays with a stored payment method, named by its token id.
 */
public class TokenPaymentParams extends PaymentParams {

    public static final Creator<TokenPaymentParams> CREATOR = new Creator<TokenPaymentParams>() {
        @Override
        public TokenPaymentParams createFromParcel(Parcel in) {
            return new TokenPaymentParams(in);
        }

        @Override
        public TokenPaymentParams[] newArray(int size) {
            return new TokenPaymentParams[size];
        }
    };

    @NonNull
    private final String tokenId;

    public TokenPaymentParams(@NonNull String checkoutId, @NonNull String tokenId, @NonNull String paymentBrand)
            throws PaymentException {
        super(checkoutId, paymentBrand);
        // A null or empty token id throws PaymentException with the invalid-params code before the
        // field is set.
        if (tokenId == null || tokenId.isEmpty()) {
            throw new PaymentException(new PaymentError(ErrorCode.ERROR_CODE_PAYMENT_PARAMS_INVALID,
                    "Token id is not valid."));
        }
        this.tokenId = tokenId;
    }

    protected TokenPaymentParams(Parcel in) {
        super(in);
        // Read after the base fields, in the same order that writeToParcel writes them.
        tokenId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(tokenId);
    }

    @NonNull
    @Override
    public Map<String, String> getParamsForRequest() {
        Map<String, String> params = super.getParamsForRequest();
        // The token id goes out under the key registrationId, added to the map that the base class
        // builds.
        params.put("registrationId", tokenId);
        return params;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && tokenId.equals(((TokenPaymentParams) o).tokenId);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + tokenId.hashCode();
    }
}
