/*
 * Holds the amounts for a single installment of a plan as five nullable strings, built once
 * through the nested Builder. The constructor copies the builder values through static accessors.
 * The Parcel methods write the three fee fields behind presence bytes and the two amount fields as
 * plain strings, and both sides must keep this order. CostInfo holds a first and a last instance
 * and writes them with writeParcelable.
 */
package com.zentero.mobile.connect.payment.visainstallment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Installment info object.
 */
@Keep
public class InstallmentInfo implements Parcelable {

    /**
     * Rebuilds instances from a Parcel, and newArray yields an array of nulls of the given size.
     */
    public static final Parcelable.Creator<InstallmentInfo> CREATOR = new Parcelable.Creator<InstallmentInfo>() {
        @Override
        public InstallmentInfo createFromParcel(Parcel in) {
            return new InstallmentInfo(in);
        }

        @Override
        public InstallmentInfo[] newArray(int size) {
            return new InstallmentInfo[size];
        }
    };
    @Nullable private final String upfrontFee;
    @Nullable private final String totalAmountExcludingUpfrontFee;
    @Nullable private final String installmentFee;
    @Nullable private final String amount;
    @Nullable private final String totalAmount;

    /**
     * Values are taken when build() runs, so later builder changes do not reach this instance.
     */
    public InstallmentInfo(Builder builder) {
        upfrontFee = Builder.getUpfrontFee2(builder);
        totalAmountExcludingUpfrontFee = Builder.getTotalAmountExcludingUpfrontFee2(builder);
        installmentFee = Builder.getInstallmentFee2(builder);
        amount = Builder.getAmount2(builder);
        totalAmount = Builder.getTotalAmount2(builder);
    }

    /**
     * The read order mirrors writeToParcel: upfront fee, total excluding upfront fee and
     * installment fee, each behind a presence byte, then amount and total amount.
     */
    public InstallmentInfo(Parcel in) {
        // A 0 byte means null with no string following, and any other byte means a string follows.
        // For example, a 1 byte with "5.00", then two 0 bytes, then "50.00" and "55.00" gives an
        // upfront fee of "5.00", two null fees, an amount of "50.00" and a total of "55.00".
        if (in.readByte() == 0) {
            upfrontFee = null;
        } else {
            upfrontFee = in.readString();
        }
        if (in.readByte() == 0) {
            totalAmountExcludingUpfrontFee = null;
        } else {
            totalAmountExcludingUpfrontFee = in.readString();
        }
        if (in.readByte() == 0) {
            installmentFee = null;
        } else {
            installmentFee = in.readString();
        }
        // Read without a marker, and readString returns null for a null written by writeString, so
        // these two can still be null.
        amount = in.readString();
        totalAmount = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // The getClass comparison means subclass instances never equal this type.
        if (o == null || getClass() != o.getClass()) return false;
        InstallmentInfo that = (InstallmentInfo) o;
        return Objects.equals(upfrontFee, that.upfrontFee) && Objects.equals(totalAmountExcludingUpfrontFee,
                that.totalAmountExcludingUpfrontFee) && Objects.equals(installmentFee, that.installmentFee) && Objects.equals(amount,
                that.amount) && Objects.equals(totalAmount, that.totalAmount);
    }

    /**
     * Installment amount in provided currency.
     *
     * @return String of digits with decimal separator of plan cost currency or null.
     */
    @Nullable
    public String getAmount() {
        return amount;
    }

    /**
     * Installment fee - total cost of installment.
     *
     * @return String of digits with decimal separator of plan cost currency or null.
     */
    @Nullable
    public String getInstallmentFee() {
        return installmentFee;
    }

    /**
     * Total amount is installment amount plus installment fee.
     *
     * @return String of digits with decimal separator of plan cost currency or null.
     */
    @Nullable
    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Total amount excluding upfront fee is installment amount plus installment fee and
     * recurring fee.
     *
     * @return String of digits with decimal separator of plan cost currency or null.
     */
    @Nullable
    public String getTotalAmountExcludingUpfrontFee() {
        return totalAmountExcludingUpfrontFee;
    }

    /**
     * fee to be paid before charging the first installment.
     *
     * @return String of digits with decimal separator of plan cost currency or null.
     */
    @Nullable
    public String getUpfrontFee() {
        return upfrontFee;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares.
        return Objects.hash(upfrontFee, totalAmountExcludingUpfrontFee, installmentFee, amount, totalAmount);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Writes a lone 0 byte for null, or a 1 byte and then the string. The reader branches on
        // this byte, so the marker and the value must change together.
        if (upfrontFee == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(upfrontFee);
        }
        if (totalAmountExcludingUpfrontFee == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(totalAmountExcludingUpfrontFee);
        }
        if (installmentFee == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(installmentFee);
        }
        // Plain writes that match the unmarked reads of amount and total amount.
        dest.writeString(amount);
        dest.writeString(totalAmount);
    }

    /**
     * Builder class for {@link InstallmentInfo} object.
     */
    public static class Builder {

        /**
         * Fields left unset stay null in the built InstallmentInfo.
         */
        private String upfrontFee;
        private String totalAmountExcludingUpfrontFee;
        private String installmentFee;
        private String amount;
        private String totalAmount;

        /**
         * The InstallmentInfo constructor reads each value through these static accessors.
         */
        public static String getUpfrontFee2(Builder x) {
            return x.upfrontFee;
        }

        public static String getTotalAmountExcludingUpfrontFee2(Builder x) {
            return x.totalAmountExcludingUpfrontFee;
        }

        public static String getInstallmentFee2(Builder x) {
            return x.installmentFee;
        }

        public static String getAmount2(Builder x) {
            return x.amount;
        }

        public static String getTotalAmount2(Builder x) {
            return x.totalAmount;
        }

        /**
         * Each call creates a new instance from the builder's current values, so one builder can
         * produce several.
         */
        public InstallmentInfo build() {
            return new InstallmentInfo(this);
        }

        /**
         * Sets the installment amount in provided currency.
         *
         * @param amount String of digits with decimal separator of plan cost currency.
         * @return this Builder object.
         */
        public Builder setAmount(String amount) {
            // Setters return this for chaining. Nothing here rejects null, and the Parcel code
            // carries a null amount through unchanged.
            this.amount = amount;
            return this;
        }

        /**
         * Sets the installment fee - total cost of installment.
         *
         * @param installmentFee String of digits with decimal separator of plan cost
         *                       currency or null.
         * @return this Builder object.
         */
        public Builder setInstallmentFee(@Nullable String installmentFee) {
            this.installmentFee = installmentFee;
            return this;
        }

        /**
         * Sets the total amount is installment amount plus installment fee.
         *
         * @param totalAmount String of digits with decimal separator of plan cost
         *                    currency.
         * @return this Builder object.
         */
        public Builder setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
            return this;
        }

        /**
         * Sets the total amount excluding upfront fee is installment amount plus
         * installment fee and recurring fee.
         *
         * @param totalAmountExcludingUpfrontFee String of digits with decimal separator
         *                                       of plan cost currency or null.
         * @return this Builder object.
         */
        public Builder setTotalAmountExcludingUpfrontFee(@Nullable String totalAmountExcludingUpfrontFee) {
            this.totalAmountExcludingUpfrontFee = totalAmountExcludingUpfrontFee;
            return this;
        }

        /**
         * Sets the fee to be paid before charging the first installment.
         *
         * @param upfrontFee String of digits with decimal separator of plan cost
         *                   currency or null.
         * @return this Builder object.
         */
        public Builder setUpfrontFee(@Nullable String upfrontFee) {
            this.upfrontFee = upfrontFee;
            return this;
        }
    }
}
