/*
 * Holds the cost breakdown of an installment plan: nullable strings plus fee and installment
 * objects, built once through the nested Builder and read-only afterwards. Builder setters fill
 * mutable fields, and build() hands the builder to the constructor, which copies each value out
 * through static accessors such as getCurrency2. Instances move through a Parcel, where
 * writeToParcel and the Parcel constructor keep the same nine-field order and nest FeeInfo and
 * InstallmentInfo through their own creators. equals and hashCode cover all nine fields.
 */
package com.zentero.mobile.connect.payment.visainstallment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

/**
 * Cost info object.
 */
@Keep
public class CostInfo implements Parcelable {

    /**
     * Rebuilds instances from a Parcel through the Parcel constructor, and newArray returns an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CostInfo> CREATOR = new Parcelable.Creator<CostInfo>() {
        @Override
        public CostInfo createFromParcel(Parcel in) {
            return new CostInfo(in);
        }

        @Override
        public CostInfo[] newArray(int size) {
            return new CostInfo[size];
        }
    };
    @Nullable private final String annualPercentageRate;
    /**
     * Holds the very List the builder was given, since neither setFeeInfo nor the constructor
     * copies it. Later changes to that list therefore show through here.
     */
    @Nullable private final List<FeeInfo> feeInfo;
    @Nullable private final String totalPlanCost;
    @Nullable private final String totalFees;
    @Nullable private final String totalUpfrontFees;
    @Nullable private final String totalRecurringFees;
    @Nullable private final InstallmentInfo firstInstallment;
    @Nullable private final InstallmentInfo lastInstallment;
    @Nullable private final String currency;

    /**
     * Takes each builder value as it stands when build() runs, so setter calls on the builder
     * afterwards do not reach this instance, apart from changes inside the shared fee list.
     */
    public CostInfo(Builder builder) {
        annualPercentageRate = Builder.getAnnualPercentageRate2(builder);
        feeInfo = Builder.getFeeInfo2(builder);
        totalPlanCost = Builder.getTotalPlanCost2(builder);
        totalFees = Builder.getTotalFees2(builder);
        totalUpfrontFees = Builder.getTotalUpfrontFees2(builder);
        totalRecurringFees = Builder.getTotalRecurringFees2(builder);
        firstInstallment = Builder.getFirstInstallment2(builder);
        lastInstallment = Builder.getLastInstallment2(builder);
        currency = Builder.getCurrency2(builder);
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: rate, fee list, plan cost, total
     * fees, upfront fees, recurring fees, first installment, last installment, currency.
     */
    public CostInfo(Parcel in) {
        annualPercentageRate = in.readString();
        // A null list written by writeTypedList reads back as null and an empty list as empty, so
        // null and empty stay distinct across a round trip.
        feeInfo = in.createTypedArrayList(FeeInfo.CREATOR);
        totalPlanCost = in.readString();
        totalFees = in.readString();
        totalUpfrontFees = in.readString();
        totalRecurringFees = in.readString();
        // The class loader of InstallmentInfo resolves the class name stored with each nested
        // object, and a null written by writeParcelable reads back as null.
        firstInstallment = in.readParcelable(InstallmentInfo.class.getClassLoader());
        lastInstallment = in.readParcelable(InstallmentInfo.class.getClassLoader());
        currency = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a CostInfo, which keeps
        // equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        CostInfo costInfo = (CostInfo) o;
        // The fee lists compare with List.equals, so they match only when they hold equal FeeInfo
        // objects in the same order.
        return Objects.equals(annualPercentageRate, costInfo.annualPercentageRate) && Objects.equals(feeInfo,
                costInfo.feeInfo) && Objects.equals(totalPlanCost, costInfo.totalPlanCost) && Objects.equals(totalFees,
                costInfo.totalFees) && Objects.equals(totalUpfrontFees,
                costInfo.totalUpfrontFees) && Objects.equals(totalRecurringFees, costInfo.totalRecurringFees) && Objects.equals(
                firstInstallment,
                costInfo.firstInstallment) && Objects.equals(lastInstallment,
                costInfo.lastInstallment) && Objects.equals(currency, costInfo.currency);
    }

    /**
     * Annual percentage rate.
     *
     * @return String of digits with decimal separator or null.
     */
    @Nullable
    public String getAnnualPercentageRate() {
        return annualPercentageRate;
    }

    /**
     * Cost currency.
     *
     * @return 3-letter ISO 4217 currency code or null.
     */
    @Nullable
    public String getCurrency() {
        return currency;
    }

    /**
     * Fee info list object.
     *
     * @return List of fees or null.
     */
    @Nullable
    public List<FeeInfo> getFeeInfo() {
        return feeInfo;
    }

    /**
     * First installment object.
     *
     * @return Installment object or null.
     */
    @Nullable
    public InstallmentInfo getFirstInstallment() {
        return firstInstallment;
    }

    /**
     * Last installment object.
     *
     * @return Installment object or null.
     */
    @Nullable
    public InstallmentInfo getLastInstallment() {
        return lastInstallment;
    }

    /**
     * Fees portion of plan cost.
     *
     * @return String of digits with decimal separator of cost currency or null.
     */
    @Nullable
    public String getTotalFees() {
        return totalFees;
    }

    /**
     * Total plan cost is amount plus fees.
     *
     * @return String of digits with decimal separator of cost currency or null.
     */
    @Nullable
    public String getTotalPlanCost() {
        return totalPlanCost;
    }

    /**
     * Recurring fees of plan cost.
     *
     * @return String of digits with decimal separator of cost currency or null.
     */
    @Nullable
    public String getTotalRecurringFees() {
        return totalRecurringFees;
    }

    /**
     * Upfront fees of plan cost.
     *
     * @return String of digits with decimal separator of cost currency or null.
     */
    @Nullable
    public String getTotalUpfrontFees() {
        return totalUpfrontFees;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields equals compares, so equal instances hash equally, and a null
        // field counts as 0 in the array hash.
        return Objects.hash(annualPercentageRate, feeInfo, totalPlanCost, totalFees, totalUpfrontFees, totalRecurringFees, firstInstallment,
                lastInstallment, currency);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(annualPercentageRate);
        // Writes the list size, or a null marker, and then each FeeInfo through its own
        // writeToParcel. It must stay second to match the reader.
        dest.writeTypedList(feeInfo);
        dest.writeString(totalPlanCost);
        dest.writeString(totalFees);
        dest.writeString(totalUpfrontFees);
        dest.writeString(totalRecurringFees);
        // The flags are passed on unchanged to the nested InstallmentInfo writes.
        dest.writeParcelable(firstInstallment, flags);
        dest.writeParcelable(lastInstallment, flags);
        dest.writeString(currency);
    }

    /**
     * Builder class for {@link CostInfo} object.
     */
    public static class Builder {

        /**
         * Builder fields start as null, so any setter that is never called leaves that CostInfo
         * value null.
         */
        private String annualPercentageRate;
        /**
         * setFeeInfo accepts only List<FeeInfo>, which keeps the elements of this raw List right
         * for the constructor's typed field.
         */
        private List feeInfo;
        private String totalPlanCost;
        private String totalFees;
        private String totalUpfrontFees;
        private String totalRecurringFees;
        private InstallmentInfo firstInstallment;
        private InstallmentInfo lastInstallment;
        private String currency;

        /**
         * The static accessors take the builder explicitly, and the CostInfo constructor reads
         * every field through them.
         */
        public static String getAnnualPercentageRate2(Builder x) {
            return x.annualPercentageRate;
        }

        public static List getFeeInfo2(Builder x) {
            return x.feeInfo;
        }

        public static String getTotalPlanCost2(Builder x) {
            return x.totalPlanCost;
        }

        public static String getTotalFees2(Builder x) {
            return x.totalFees;
        }

        public static String getTotalUpfrontFees2(Builder x) {
            return x.totalUpfrontFees;
        }

        public static String getTotalRecurringFees2(Builder x) {
            return x.totalRecurringFees;
        }

        public static InstallmentInfo getFirstInstallment2(Builder x) {
            return x.firstInstallment;
        }

        public static InstallmentInfo getLastInstallment2(Builder x) {
            return x.lastInstallment;
        }

        public static String getCurrency2(Builder x) {
            return x.currency;
        }

        /**
         * Each call makes a new CostInfo from the builder's current values, so one builder can
         * produce several instances.
         */
        public CostInfo build() {
            return new CostInfo(this);
        }

        /**
         * Sets the annual percentage rate associated with the installment.
         *
         * @param annualPercentageRate String of digits with decimal separator or null.
         * @return this Builder object.
         */
        public Builder setAnnualPercentageRate(String annualPercentageRate) {
            // Setters return this for chaining. For example, new
            // Builder().setCurrency("AUD").setTotalPlanCost("105.00").build() leaves the other
            // seven fields null.
            this.annualPercentageRate = annualPercentageRate;
            return this;
        }

        /**
         * Sets the cost currency.
         *
         * @param currency 3-letter ISO 4217 currency code or null.
         * @return this Builder object.
         */
        public Builder setCurrency(@Nullable String currency) {
            this.currency = currency;
            return this;
        }

        /**
         * Sets the list of fees.
         *
         * @param feeInfo List of fees.
         * @return this Builder object.
         */
        public Builder setFeeInfo(@Nullable List<FeeInfo> feeInfo) {
            this.feeInfo = feeInfo;
            return this;
        }

        /**
         * Sets the first installment object.
         *
         * @param firstInstallment Installment object.
         * @return this Builder object.
         */
        public Builder setFirstInstallment(@Nullable InstallmentInfo firstInstallment) {
            this.firstInstallment = firstInstallment;
            return this;
        }

        /**
         * Sets the last installment object.
         *
         * @param lastInstallment Installment object.
         * @return this Builder object.
         */
        public Builder setLastInstallment(@Nullable InstallmentInfo lastInstallment) {
            this.lastInstallment = lastInstallment;
            return this;
        }

        /**
         * Sets the fees portion of plan cost.
         *
         * @param totalFees String of digits with decimal separator of cost currency
         *                  or null.
         * @return this Builder object.
         */
        public Builder setTotalFees(String totalFees) {
            this.totalFees = totalFees;
            return this;
        }

        /**
         * Sets the total plan cost is amount plus fees.
         *
         * @param totalPlanCost String of digits with decimal separator of cost currency
         *                      or null.
         * @return this Builder object.
         */
        public Builder setTotalPlanCost(String totalPlanCost) {
            this.totalPlanCost = totalPlanCost;
            return this;
        }

        /**
         * Sets the recurring fees of plan cost.
         *
         * @param totalRecurringFees String of digits with decimal separator of
         *                           cost currency or null.
         * @return this Builder object.
         */
        public Builder setTotalRecurringFees(String totalRecurringFees) {
            this.totalRecurringFees = totalRecurringFees;
            return this;
        }

        /**
         * Sets the upfront fees of plan cost.
         *
         * @param totalUpfrontFees String of digits with decimal separator
         *                         of cost currency or null.
         * @return this Builder object.
         */
        public Builder setTotalUpfrontFees(String totalUpfrontFees) {
            this.totalUpfrontFees = totalUpfrontFees;
            return this;
        }
    }
}
