/*
 * Holds one payment failure: its ErrorCode, a message and an optional detail string. The static
 * factories build each kind with no detail. The Parcel constructor reads the three fields in the
 * same order that writeToParcel writes them: the code's ordinal, then the message, then the
 * detail. Equality, hashing and toString use all three fields.
 */
package com.zentero.mobile.connect.exception;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * A payment failure: its code, a message for the log and, when the server sent one, its detail.
 * It travels in result intents, so it is Parcelable.
 */
public class PaymentError implements Parcelable {

    /**
     * Android rebuilds instances through this creator, which hands the parcel to the protected
     * constructor below.
     */
    public static final Creator<PaymentError> CREATOR = new Creator<PaymentError>() {
        @Override
        public PaymentError createFromParcel(Parcel in) {
            return new PaymentError(in);
        }

        @Override
        public PaymentError[] newArray(int size) {
            return new PaymentError[size];
        }
    };

    @NonNull
    private final ErrorCode errorCode;
    @NonNull
    private final String errorMessage;
    @Nullable
    private final String errorInfo;

    public PaymentError(@NonNull ErrorCode errorCode, @NonNull String errorMessage, @Nullable String errorInfo) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorInfo = errorInfo;
    }

    public PaymentError(@NonNull ErrorCode errorCode, @NonNull String errorMessage) {
        this(errorCode, errorMessage, null);
    }

    protected PaymentError(Parcel in) {
        // The code comes back from its ordinal, so both sides must share the same order of enum
        // constants. For example, ERROR_CODE_PAZE_CANCELED is written as 4 and read back as
        // values()[4].
        errorCode = ErrorCode.values()[in.readInt()];
        errorMessage = in.readString();
        errorInfo = in.readString();
    }

    /**
     * Each factory below leaves errorInfo null, so toString prints no " - " part for these errors.
     */
    @NonNull
    public static PaymentError getPaymentProviderInternalError(@NonNull String message) {
        return new PaymentError(ErrorCode.ERROR_CODE_PAYMENT_PROVIDER_INTERNAL_ERROR, message);
    }

    @NonNull
    public static PaymentError getBraintreeError(@NonNull String message) {
        return new PaymentError(ErrorCode.ERROR_CODE_BRAINTREE, message);
    }

    @NonNull
    public static PaymentError getPayToError(@NonNull String message) {
        return new PaymentError(ErrorCode.ERROR_CODE_PAYTO, message);
    }

    @NonNull
    public static PaymentError getPazeCancelError(@NonNull String message) {
        return new PaymentError(ErrorCode.ERROR_CODE_PAZE_CANCELED, message);
    }

    @NonNull
    public static PaymentError getPazeFailedError(@NonNull String message) {
        return new PaymentError(ErrorCode.ERROR_CODE_PAZE_FAILED, message);
    }

    @NonNull
    public ErrorCode getErrorCode() {
        return errorCode;
    }

    @NonNull
    public String getErrorMessage() {
        return errorMessage;
    }

    @Nullable
    public String getErrorInfo() {
        return errorInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal is written, not the numeric code; ERROR_CODE_PAYTO travels as 3, not 3060.
        dest.writeInt(errorCode.ordinal());
        dest.writeString(errorMessage);
        dest.writeString(errorInfo);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaymentError)) return false;
        PaymentError that = (PaymentError) o;
        // errorInfo may be null, so it is compared with Objects.equals, while the non-null message
        // uses equals directly.
        return errorCode == that.errorCode
                && errorMessage.equals(that.errorMessage)
                && Objects.equals(errorInfo, that.errorInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(errorCode, errorMessage, errorInfo);
    }

    @NonNull
    @Override
    public String toString() {
        // For example, PayTo with message "x" and detail "y" prints "ERROR_CODE_PAYTO (3060): x -
        // y".
        return errorCode + " (" + errorCode.getErrorCode() + "): " + errorMessage
                + (errorInfo != null ? " - " + errorInfo : "");
    }
}
