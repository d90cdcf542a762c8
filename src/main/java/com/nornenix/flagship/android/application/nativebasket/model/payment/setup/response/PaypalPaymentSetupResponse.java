/*
 * Carries the PayPal set-up answer. Gson fills it from the JSON keys named in the annotations, and
 * it is handed between Android components as a Parcelable. writeToParcel and CREATOR must keep the
 * same field order: the token, then the client id, then the threshold as a Serializable.
 */
package com.nornenix.flagship.android.application.nativebasket.model.payment.setup.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornenix.flagship.android.application.nativebasket.model.PaypalPayLaterThreshold;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer to a PayPal payment set-up: the client token and client id that the PayPal flow is
 * started with, and the order totals between which PayPal Pay Later is offered. It travels back
 * to checkout as a Parcelable.
 */
public class PaypalPaymentSetupResponse implements Parcelable, Serializable {

    /**
     * Rebuilds an instance by reading the fields in exactly the order writeToParcel wrote them.
     * Reading them in any other order would put the client id into the token and break the
     * threshold cast.
     */
    public static final Creator<PaypalPaymentSetupResponse> CREATOR = new Creator<PaypalPaymentSetupResponse>() {
        @Override
        public PaypalPaymentSetupResponse createFromParcel(Parcel in) {
            PaypalPaymentSetupResponse response = new PaypalPaymentSetupResponse();
            response.paypalClientToken = in.readString();
            response.paypalClientId = in.readString();
            // The threshold travels by Java serialization, so PaypalPayLaterThreshold must stay
            // Serializable for this cast to work.
            response.paypalPayLaterThreshold = (PaypalPayLaterThreshold) in.readSerializable();
            return response;
        }

        @Override
        public PaypalPaymentSetupResponse[] newArray(int size) {
            return new PaypalPaymentSetupResponse[size];
        }
    };

    @SerializedName("paypalClientToken")
    private String paypalClientToken;
    @SerializedName("paypalClientId")
    private String paypalClientId;
    @SerializedName("paypalPayLaterThreshold")
    private PaypalPayLaterThreshold paypalPayLaterThreshold;

    public String getPaypalClientToken() {
        return paypalClientToken;
    }

    public String getPaypalClientId() {
        return paypalClientId;
    }

    public PaypalPayLaterThreshold getPaypalPayLaterThreshold() {
        return paypalPayLaterThreshold;
    }

    @Override
    public int describeContents() {
        // Nothing in the parcel is a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Must mirror createFromParcel field for field. Adding a field means adding it in the same
     * position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paypalClientToken);
        dest.writeString(paypalClientId);
        dest.writeSerializable(paypalPayLaterThreshold);
    }
}
