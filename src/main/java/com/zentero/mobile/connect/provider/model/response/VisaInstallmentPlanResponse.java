/*
 * Holds Visa installment offer data as it arrives, as a tree of plain value holders that are read
 * only through getters. The top object carries an id and a list of Plan entries. Each Plan carries
 * its terms and one CostInfo, and each CostInfo carries FeeInfo entries plus a first and a last
 * InstallmentInfo. No class here assigns its own fields, so every value is set from outside, as
 * when a response is deserialized. Any field missing from the input stays null, or 0 for the int
 * fields. VisaInstallmentResponseParser walks this tree from the top down and copies it into the
 * payment model.
 */
package com.zentero.mobile.connect.provider.model.response;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.List;

@Keep
public class VisaInstallmentPlanResponse {
    @Nullable
    private String id;
    @Nullable
    private List<Plan> installmentOffers;

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public List<Plan> getInstallmentOffers() {
        return installmentOffers;
    }

    @Keep
    public static class InstallmentInfo {

        @Nullable
        private String upfrontFee;
        @Nullable
        private String totalAmountExcludingUpfrontFee;
        @Nullable
        private String installmentFee;
        private String amount;
        private String totalAmount;

        @Nullable
        public String getUpfrontFee() {
            return upfrontFee;
        }

        @Nullable
        public String getTotalAmountExcludingUpfrontFee() {
            return totalAmountExcludingUpfrontFee;
        }

        @Nullable
        public String getInstallmentFee() {
            return installmentFee;
        }

        public String getAmount() {
            return amount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }
    }

    @Keep
    public static class CostInfo {

        @Nullable
        private String currency;
        @Nullable
        private List<FeeInfo> feeInfo;
        @Nullable
        private InstallmentInfo lastInstallment;
        @Nullable
        private InstallmentInfo firstInstallment;
        /**
         * The rate and total fields are strings passed through unchanged, so whatever number
         * format the input uses reaches callers as is.
         */
        private String annualPercentageRate;
        private String totalFees;
        private String totalUpfrontFees;
        private String totalRecurringFees;
        private String totalPlanCost;

        public String getAnnualPercentageRate() {
            return annualPercentageRate;
        }

        @Nullable
        public String getCurrency() {
            return currency;
        }

        @Nullable
        public List<FeeInfo> getFeeInfo() {
            return feeInfo;
        }

        @Nullable
        public InstallmentInfo getFirstInstallment() {
            return firstInstallment;
        }

        @Nullable
        public InstallmentInfo getLastInstallment() {
            return lastInstallment;
        }

        public String getTotalFees() {
            return totalFees;
        }

        public String getTotalPlanCost() {
            return totalPlanCost;
        }

        public String getTotalRecurringFees() {
            return totalRecurringFees;
        }

        public String getTotalUpfrontFees() {
            return totalUpfrontFees;
        }
    }

    @Keep
    public static class Plan {

        @Nullable
        private String name;
        @Nullable
        private String type;
        @Nullable
        private String installmentFrequency;
        @Nullable
        private String vPlanIDRef;
        @Nullable
        private String vPlanID;
        /**
         * As an int, this field keeps Java's default of 0 when the input lacks it, so an absent
         * value cannot be told apart from 0.
         */
        private int numberOfInstallments;
        @Nullable
        private List<TermsAndConditions> termsAndConditions;
        @Nullable
        private CostInfo costInfo;

        @Nullable
        public String getName() {
            return name;
        }

        @Nullable
        public String getType() {
            return type;
        }

        @Nullable
        public String getInstallmentFrequency() {
            return installmentFrequency;
        }

        @Nullable
        public String getvPlanIDRef() {
            return vPlanIDRef;
        }

        @Nullable
        public String getvPlanID() {
            return vPlanID;
        }

        public int getNumberOfInstallments() {
            return numberOfInstallments;
        }

        @Nullable
        public List<TermsAndConditions> getTermsAndConditions() {
            return termsAndConditions;
        }

        @Nullable
        public CostInfo getCostInfo() {
            return costInfo;
        }
    }

    @Keep
    public static class TermsAndConditions {

        @Nullable
        private String text;
        @Nullable
        private String languageCode;
        @Nullable
        private String url;
        /**
         * As with numberOfInstallments, an absent version reads as 0 rather than null.
         */
        private int version;

        @Nullable
        public String getText() {
            return text;
        }

        @Nullable
        public String getLanguageCode() {
            return languageCode;
        }

        @Nullable
        public String getUrl() {
            return url;
        }

        public int getVersion() {
            return version;
        }
    }

    /**
     * One fee entry. The input decides which of the rate, monthly rate or flat fee fields is
     * filled, and the parser copies all four fields whatever the type is.
     */
    @Keep
    public static class FeeInfo {

        @Nullable
        private String type;
        @Nullable
        private String monthlyRatePercentage;
        @Nullable
        private String flatFee;
        private String ratePercentage;

        @Nullable
        public String getType() {
            return type;
        }

        public String getRatePercentage() {
            return ratePercentage;
        }

        @Nullable
        public String getMonthlyRatePercentage() {
            return monthlyRatePercentage;
        }

        @Nullable
        public String getFlatFee() {
            return flatFee;
        }
    }
}
