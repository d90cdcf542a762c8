/*
 * Converts a VisaInstallmentPlanResponse into VisaInstallmentPlansData by copying it level by
 * level into builders. parseResponse sets the id, then, only when offers are present, buildPlans
 * turns each Plan into a VisaPlan. buildPlans calls buildCostInfo, buildFeeInfos,
 * buildInstallmentInfo and buildTermsList for the nested parts. Missing lists become empty lists,
 * a missing cost object becomes an empty CostInfo, and a missing first or last installment stays
 * null. Each call builds fresh objects and keeps no state between calls, so one parser instance
 * can be reused.
 */
package com.zentero.mobile.connect.provider.parser;

import com.zentero.mobile.connect.payment.visainstallment.CostInfo;
import com.zentero.mobile.connect.payment.visainstallment.FeeInfo;
import com.zentero.mobile.connect.payment.visainstallment.InstallmentInfo;
import com.zentero.mobile.connect.payment.visainstallment.TermsAndConditions;
import com.zentero.mobile.connect.payment.visainstallment.VisaInstallmentPlansData;
import com.zentero.mobile.connect.payment.visainstallment.VisaPlan;
import com.zentero.mobile.connect.provider.model.response.VisaInstallmentPlanResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class VisaInstallmentResponseParser extends
        AbstractResponseParser<VisaInstallmentPlansData, VisaInstallmentPlanResponse> {

    @Override
    public VisaInstallmentPlansData parseResponse(VisaInstallmentPlanResponse response) {
        VisaInstallmentPlansData.Builder responseBuilder = new VisaInstallmentPlansData.Builder();
        responseBuilder.setId(response.getId());
        // With null offers, setInstallmentOffers is never called, so the result keeps whatever the
        // builder holds by default. An empty list still goes through buildPlans and sets an empty
        // list.
        Optional.ofNullable(response.getInstallmentOffers())
                .ifPresent(plans -> applyPlans(responseBuilder, plans));
        return responseBuilder.build();
    }

    /**
     * Only swaps the argument order, so that the lambda in parseResponse can pass the builder
     * first.
     */
    private void applyPlans(VisaInstallmentPlansData.Builder builder, List<VisaInstallmentPlanResponse.Plan> plans) {
        buildPlans(plans, builder);
    }

    private void buildPlans(List<VisaInstallmentPlanResponse.Plan> plans, VisaInstallmentPlansData.Builder builder) {
        List<VisaPlan> visaPlans = new ArrayList<>();
        // Plans are copied in input order, one VisaPlan per entry, so two offers give a list of
        // two. A null entry would throw NullPointerException at its first getter call.
        for (VisaInstallmentPlanResponse.Plan plan : plans) {
            visaPlans.add(new VisaPlan.Builder()
                    .setvPlanID(plan.getvPlanID())
                    .setName(plan.getName())
                    .setType(plan.getType())
                    .setNumberOfInstallments(plan.getNumberOfInstallments())
                    .setInstallmentFrequency(plan.getInstallmentFrequency())
                    .setvPlanIDRef(plan.getvPlanIDRef())
                    .setCostInfo(buildCostInfo(plan))
                    .setTermsAndConditions(Optional.ofNullable(plan.getTermsAndConditions())
                            .map(list -> buildTermsList(list))
                            .orElse(new ArrayList<>()))
                    .build());
        }
        builder.setInstallmentOffers(visaPlans);
    }

    private CostInfo buildCostInfo(VisaInstallmentPlanResponse.Plan plan) {
        // The builder is built even when the plan has no cost data, so setCostInfo always receives
        // an object, which is empty in that case.
        CostInfo.Builder builder = new CostInfo.Builder();
        Optional.ofNullable(plan.getCostInfo())
                .ifPresent(costInfo -> fillCostInfo(builder, costInfo));
        return builder.build();
    }

    private void fillCostInfo(CostInfo.Builder builder, VisaInstallmentPlanResponse.CostInfo costInfo) {
        builder.setAnnualPercentageRate(costInfo.getAnnualPercentageRate())
                .setFeeInfo(Optional.ofNullable(costInfo.getFeeInfo())
                        .map(list -> buildFeeInfos(list))
                        .orElse(new ArrayList<>()))
                .setTotalPlanCost(costInfo.getTotalPlanCost())
                .setTotalFees(costInfo.getTotalFees())
                .setTotalUpfrontFees(costInfo.getTotalUpfrontFees())
                .setTotalRecurringFees(costInfo.getTotalRecurringFees())
                .setFirstInstallment(Optional.ofNullable(costInfo.getFirstInstallment())
                        .map(installment -> buildInstallmentInfo(installment))
                        .orElse(null))
                .setLastInstallment(Optional.ofNullable(costInfo.getLastInstallment())
                        .map(installment -> buildInstallmentInfo(installment))
                        .orElse(null))
                .setCurrency(costInfo.getCurrency());
    }

    private List<FeeInfo> buildFeeInfos(List<VisaInstallmentPlanResponse.FeeInfo> feeInfos) {
        List<FeeInfo> responseFees = new ArrayList<>();
        for (VisaInstallmentPlanResponse.FeeInfo feeInfo : feeInfos) {
            responseFees.add(new FeeInfo.Builder()
                    .setType(feeInfo.getType())
                    .setRatePercentage(feeInfo.getRatePercentage())
                    .setMonthlyRatePercentage(feeInfo.getMonthlyRatePercentage())
                    .setFlatFee(feeInfo.getFlatFee())
                    .build());
        }
        return responseFees;
    }

    private InstallmentInfo buildInstallmentInfo(VisaInstallmentPlanResponse.InstallmentInfo installmentInfo) {
        return new InstallmentInfo.Builder()
                .setUpfrontFee(installmentInfo.getUpfrontFee())
                .setTotalAmountExcludingUpfrontFee(installmentInfo.getTotalAmountExcludingUpfrontFee())
                .setInstallmentFee(installmentInfo.getInstallmentFee())
                .setAmount(installmentInfo.getAmount())
                .setTotalAmount(installmentInfo.getTotalAmount())
                .build();
    }

    private List<TermsAndConditions> buildTermsList(
            List<VisaInstallmentPlanResponse.TermsAndConditions> termsAndConditions) {
        List<TermsAndConditions> terms = new ArrayList<>();
        for (VisaInstallmentPlanResponse.TermsAndConditions term : termsAndConditions) {
            terms.add(new TermsAndConditions.Builder()
                    .setUrl(term.getUrl())
                    .setVersion(term.getVersion())
                    .setText(term.getText())
                    .setLanguageCode(term.getLanguageCode())
                    .build());
        }
        return terms;
    }
}
