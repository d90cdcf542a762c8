/*
 * Describes one fee of an installment plan as four nullable strings, assembled through the nested
 * Builder and unchanged afterwards. The constructor copies the builder values through its static
 * accessors. The Parcel methods move the four strings in a fixed order, with a presence byte
 * before each of the last two. CostInfo carries lists of these objects.
 */
package com.zentero.mobile.connect.payment.visainstallment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Fee info object.
 */
@Keep
public class FeeInfo implements Parcelable {

    /**
     * CostInfo's createTypedArrayList uses this creator to read each list element.
     */
    public static final Parcelable.Creator<FeeInfo> CREATOR = new Parcelable.Creator<FeeInfo>() {
        @Override
        public FeeInfo createFromParcel(Parcel in) {
            return new FeeInfo(in);
        }

        @Override
        public FeeInfo[] newArray(int size) {
            return new FeeInfo[size];
        }
    };
    @Nullable private final String type;
    @Nullable private final String ratePercentage;
    @Nullable private final String monthlyRatePercentage;
    @Nullable private final String flatFee;

    /**
     * Copies the builder values at the moment build() runs.
     */
    public FeeInfo(Builder builder) {
        type = Builder.getType2(builder);
        ratePercentage = Builder.getRatePercentage2(builder);
        monthlyRatePercentage = Builder.getMonthlyRatePercentage2(builder);
        flatFee = Builder.getFlatFee2(builder);
    }

    /**
     * Mirrors writeToParcel: type and rate percentage are read as plain strings, then for each of
     * the last two fields a byte says whether a string follows.
     */
    public FeeInfo(Parcel in) {
        type = in.readString();
        ratePercentage = in.readString();
        // A 0 byte means null and no string is read, while any other byte means the string comes
        // next. For example, a 0 byte, then a 1 byte followed by "2.50", gives a null monthly rate
        // and a flat fee of "2.50".
        if (in.readByte() == 0) {
            monthlyRatePercentage = null;
        } else {
            monthlyRatePercentage = in.readString();
        }
        if (in.readByte() == 0) {
            flatFee = null;
        } else {
            flatFee = in.readString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // The getClass check keeps subclass instances unequal to FeeInfo.
        if (o == null || getClass() != o.getClass()) return false;
        FeeInfo feeInfo = (FeeInfo) o;
        return Objects.equals(type, feeInfo.type) && Objects.equals(ratePercentage, feeInfo.ratePercentage) && Objects.equals(monthlyRatePercentage,
                feeInfo.monthlyRatePercentage) && Objects.equals(flatFee, feeInfo.flatFee);
    }

    /**
     * Flat fee.
     *
     * @return String of digits with decimal separator of flat fee or null.
     */
    @Nullable
    public String getFlatFee() {
        return flatFee;
    }

    /**
     * Monthly rate percentage.
     *
     * @return String of digits with decimal separator of monthly rate percentage or null.
     */
    @Nullable
    public String getMonthlyRatePercentage() {
        return monthlyRatePercentage;
    }

    /**
     * Rate percentage.
     *
     * @return String of digits with decimal separator of rate percentage or null.
     */
    @Nullable
    public String getRatePercentage() {
        return ratePercentage;
    }

    /**
     * Fee type.
     *
     * @return Fee type or null.
     */
    @Nullable
    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals compares.
        return Objects.hash(type, ratePercentage, monthlyRatePercentage, flatFee);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(ratePercentage);
        // Null is marked by a single 0 byte with no string after it. writeString handles null on
        // its own, which is why type and rate percentage carry no marker.
        if (monthlyRatePercentage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(monthlyRatePercentage);
        }
        if (flatFee == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(flatFee);
        }
    }

    /**
     * Builder class for {@link FeeInfo} object.
     */
    public static class Builder {

        /**
         * Fields left unset stay null in the built FeeInfo.
         */
        private String type;
        private String ratePercentage;
        private String monthlyRatePercentage;
        private String flatFee;

        /**
         * The FeeInfo constructor pulls each value through these static accessors.
         */
        public static String getType2(Builder x) {
            return x.type;
        }

        public static String getRatePercentage2(Builder x) {
            return x.ratePercentage;
        }

        public static String getMonthlyRatePercentage2(Builder x) {
            return x.monthlyRatePercentage;
        }

        public static String getFlatFee2(Builder x) {
            return x.flatFee;
        }

        /**
         * Each call returns a new FeeInfo from the builder's current values.
         */
        public FeeInfo build() {
            return new FeeInfo(this);
        }

        /**
         * Sets the flat fee.
         *
         * @param flatFee String of digits with decimal separator of flat fee or null.
         * @return this Builder object.
         */
        public Builder setFlatFee(@Nullable String flatFee) {
            // Setters return this so calls can chain. For example, new
            // Builder().setFlatFee("2.50").build() yields a FeeInfo whose other three fields are
            // null.
            this.flatFee = flatFee;
            return this;
        }

        /**
         * Sets the monthly rate percentage.
         *
         * @param monthlyRatePercentage String of digits with decimal separator of monthly
         *                              rate percentage or null.
         * @return this Builder object.
         */
        public Builder setMonthlyRatePercentage(@Nullable String monthlyRatePercentage) {
            this.monthlyRatePercentage = monthlyRatePercentage;
            return this;
        }

        /**
         * Sets the rate percentage.
         *
         * @param ratePercentage String of digits with decimal separator of rate
         *                       percentage or null.
         * @return this Builder object.
         */
        public Builder setRatePercentage(String ratePercentage) {
            this.ratePercentage = ratePercentage;
            return this;
        }

        /**
         * Sets the fee type.
         *
         * @param type Fee type or null.
         * @return this Builder object.
         */
        public Builder setType(@Nullable String type) {
            this.type = type;
            return this;
        }
    }
}
