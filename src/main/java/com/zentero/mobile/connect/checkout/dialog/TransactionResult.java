/*
 * Parcelable carrier pairing a Transaction with an optional PaymentError, plus a mutable flag
 * recording whether a consumer has already processed the result. It can travel through bundles and
 * is compared by value; the handled flag is parcelled with it and takes part in equality, so two
 * results differing only in that flag are unequal.
 */
package com.zentero.mobile.connect.checkout.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.provider.Transaction;

import java.util.Objects;

public class TransactionResult implements Parcelable {

    public static final Creator<TransactionResult> CREATOR = new Creator<TransactionResult>() {

        @Override
        public TransactionResult createFromParcel(Parcel in) {
            return new TransactionResult(in);
        }

        @Override
        public TransactionResult[] newArray(int size) {
            return new TransactionResult[size];
        }
    };

    private final Transaction transaction;
    private final PaymentError error;
    /**
     * Not set by the public constructor, so a new result starts unhandled.
     */
    private boolean handled;

    public TransactionResult(@NonNull Transaction transaction, @Nullable PaymentError error) {
        this.transaction = transaction;
        this.error = error;
    }

    /**
     * Reads fields in the order writeToParcel writes them: transaction, error, then handled as one
     * byte where any nonzero value means true.
     */
    public TransactionResult(@NonNull Parcel in) {
        transaction = in.readParcelable(Transaction.class.getClassLoader());
        error = in.readParcelable(PaymentError.class.getClassLoader());
        handled = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Changing this order or adding a field needs the same change in the Parcel constructor,
        // or values are read into the wrong fields.
        dest.writeParcelable(transaction, 0);
        dest.writeParcelable(error, 0);
        dest.writeByte((byte) (handled ? 1 : 0));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TransactionResult result = (TransactionResult) o;

        // Calls equals on transaction directly, relying on it being non-null; error may be null
        // and is compared null-safely.
        return handled == result.handled
                && transaction.equals(result.transaction)
                && Objects.equals(error, result.error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(transaction, error, handled);
    }

    /**
     * Returns the occurred error.
     *
     * @return null if no error occurred, otherwise the error.
     */
    @Nullable
    public PaymentError getError() {
        return error;
    }

    @NonNull
    public Transaction getTransaction() {
        return transaction;
    }

    /**
     * Checks whether the result has been already processed.
     *
     * @return true if the result has been already processed,
     * false otherwise
     */
    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
