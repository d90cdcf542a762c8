/*
 * Builds the rows of the installment list from a list of plans. The first plan becomes a
 * full-amount row, a divider follows, and every later plan becomes an installment row with cost
 * details and a terms checkbox. All rows share one selectedPosition and the termsChecked and
 * showTermsError flags. Binding reads these to set highlighting, checkbox visibility and the error
 * message, and the public setters change them and rebind only the affected rows. A click resets
 * the terms state and moves the selection. Clicks and checkbox changes are both reported to the
 * OnPlanClickListener using adapter positions.
 */
package com.zentero.mobile.connect.checkout.dialog;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentero.mobile.connect.R;
import com.zentero.mobile.connect.payment.visainstallment.CostInfo;
import com.zentero.mobile.connect.payment.visainstallment.InstallmentInfo;
import com.zentero.mobile.connect.payment.visainstallment.TermsAndConditions;
import com.zentero.mobile.connect.payment.visainstallment.VisaPlan;

import java.util.List;
import java.util.Optional;

public class VisaInstallmentPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Position 0 maps to this type, position 1 to the divider, and every position from 2 on to a
     * plan row.
     */
    private static final int VIEW_TYPE_FULL_AMOUNT = 0;
    private static final int VIEW_TYPE_INSTALLMENT_PLANS = 2;
    private static final int VIEW_TYPE_DIVIDER = 1;

    /**
     * This is a raw list; its elements are cast to VisaPlan when bound.
     */
    private final List plans;
    /**
     * Terms acceptance is a single flag, not one per plan, and it applies to whichever row is
     * selected.
     */
    private boolean termsChecked;
    private boolean showTermsError;
    private final OnPlanClickListener listener;
    /**
     * This is an adapter position, so the full-amount row starts out selected.
     */
    private int selectedPosition = 0;

    public VisaInstallmentPlanAdapter(List<VisaPlan> plans, OnPlanClickListener listener) {
        this.plans = plans;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_FULL_AMOUNT;
        } else if (position == 1) {
            return VIEW_TYPE_DIVIDER;
        }else {
            return VIEW_TYPE_INSTALLMENT_PLANS;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == VIEW_TYPE_FULL_AMOUNT) {
            view = inflater.inflate(R.layout.list_item_full_amount, parent, false);
            return new FullAmountViewHolder(view);
        }else if (viewType == VIEW_TYPE_DIVIDER) {
            view = inflater.inflate(R.layout.list_item_visa_installment_divider, parent, false);
            return new DividerViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.list_item_visa_installment_plan, parent, false);
            return new PlanViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The selection test uses the adapter position, while the plan lookup uses the mapped plan
        // index.
        boolean isSelected = selectedPosition == position;

        int planPosition = toPlanIndex(position);

        if (getItemViewType(position) == VIEW_TYPE_FULL_AMOUNT) {
            bindFullAmount(holder, planPosition, isSelected);
        } else if (getItemViewType(position) == VIEW_TYPE_INSTALLMENT_PLANS) {
            bindPlan(holder, planPosition, isSelected);
        }

        // Dividers get no click listener, so they can never become the selection.
        if (getItemViewType(position) == VIEW_TYPE_DIVIDER) {
            return;
        }

        // The position is read at click time rather than taken from bind time, because rows may
        // have moved since binding; NO_POSITION clicks are ignored.
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {

                // A change of selection discards any earlier acceptance and error, so a newly
                // chosen plan starts with its box unchecked.
                termsChecked = false;
                showTermsError = false;

                // Both the old and new rows are rebound so the highlight and checkbox move
                // together.
                notifyItemChanged(selectedPosition);
                selectedPosition = adapterPosition;
                notifyItemChanged(selectedPosition);

                listener.onPlanClick(selectedPosition);
            }
        });

    }

    /**
     * Converts an adapter position to an index into plans, skipping the divider. With three plans:
     * 0 gives 0, 1 gives -1 (the divider, never used for lookup), 2 gives 1, and 3 gives 2.
     */
    private int toPlanIndex(int adapterPosition) {
        if (adapterPosition == 0) {
            return 0;
        }
        if (adapterPosition == 1) {
            return -1;
        }
        return adapterPosition - 1;
    }

    @Override
    public int getItemCount() {
        // There is one extra row for the divider, because plan 0 fills the full-amount row; n
        // plans give n+1 rows.
        return plans.size() + 1;
    }

    public boolean isTermsChecked() {
        return this.termsChecked;
    }

    public interface OnPlanClickListener {
        void onPlanClick(int adapterPosition);
        void onTermsChecked(boolean termsChecked);
    }

    /**
     * The currency is prefixed when present, e.g. currency "USD" and total "120.00" give "USD
     * 120.00"; with no currency only the total is returned.
     */
    private static String formatTotalCost(CostInfo costInfo) {
        String currency = costInfo.getCurrency();

        if (currency == null) {
            return costInfo.getTotalPlanCost();
        }

        return currency + " " + costInfo.getTotalPlanCost();
    }

    private void bindFullAmount(RecyclerView.ViewHolder holder,
                                int planIndex,
                                boolean isSelected) {

        FullAmountViewHolder fullAmountViewHolder = (FullAmountViewHolder) holder;
        VisaPlan visaPlan = (VisaPlan) plans.get(planIndex);

        // With no cost info, the per-month text keeps whatever it already holds; otherwise it
        // shows the formatted total.
        Optional.ofNullable(visaPlan.getCostInfo())
                .map(VisaInstallmentPlanAdapter::formatTotalCost)
                .ifPresent(fullAmountViewHolder.perMonthCostText::setText);

        fullAmountViewHolder.installmentsText.setText(
                holder.itemView.getContext().getString(R.string.visa_installment_full_amount));

        fullAmountViewHolder.rootLayout.setSelected(isSelected);
        fullAmountViewHolder.installmentsText.setSelected(isSelected);

        // Screen readers hear the full-amount label followed by the cost text as set just above.
        holder.itemView.setContentDescription(
                holder.itemView.getContext().getString(R.string.visa_installment_full_amount)
                        + ", "
                        + fullAmountViewHolder.perMonthCostText.getText().toString());
    }

    private void bindPlan(RecyclerView.ViewHolder holder,
                          int planIndex,
                          boolean isSelected) {

        // planIndex is already shifted by toPlanIndex, so adapter position 2 reads element 1.
        VisaPlan visaPlan = (VisaPlan) plans.get(planIndex);

        PlanViewHolder planHolder = (PlanViewHolder) holder;

        final String installments =
                holder.itemView
                        .getContext()
                        .getString(
                                R.string.visa_installment_number_of_months,
                                visaPlan.getNumberOfInstallments());

        planHolder.installmentsText.setText(installments);

        // The rate, fee and per-month texts are cleared first, so missing cost info leaves them empty.
        planHolder.perMonthCostText.setText("");
        planHolder.monthlyRateText.setText("");
        planHolder.processingFeeText.setText("");
        Optional.ofNullable(visaPlan.getCostInfo())
                .ifPresent(costInfo -> bindCostInfo(planHolder, visaPlan, costInfo));

        // Terms and condition
        planHolder.termsCheckBox.setOnCheckedChangeListener(null);
        if (termsChecked) {
            planHolder.termsCheckBox.setChecked(true);
        } else {
            planHolder.termsCheckBox.setChecked(false);
            planHolder.termsErrorText.setVisibility(View.VISIBLE);
            planHolder.termsErrorText.setText(planHolder.itemView.getContext().getString(R.string.visa_installment_terms_error));
            planHolder.termsErrorText.setTextColor(Color.RED);
        }
        planHolder.termsCheckBox.setText(formatTerms(visaPlan.getTermsAndConditions()));
        planHolder.termsCheckBox.setContentDescription(formatTerms(visaPlan.getTermsAndConditions()));

        TypedValue typedValue = new TypedValue();
        // isLightTheme resolves to a non-zero data value in light themes, which gives black
        // checkbox text there and white otherwise.
        planHolder.termsCheckBox.getContext().getTheme().resolveAttribute(R.attr.isLightTheme, typedValue, true);

        // For light theme
        if (typedValue.data != 0) {
            planHolder.termsCheckBox.setTextColor(ContextCompat.getColor(planHolder.termsCheckBox.getContext(), android.R.color.black));
        }
        // For dark theme
        else {
            planHolder.termsCheckBox.setTextColor(ContextCompat.getColor(planHolder.termsCheckBox.getContext(), android.R.color.white));
        }

        planHolder.rootLayout.setSelected(isSelected);

        planHolder.installmentsText.setSelected(isSelected);
        // Only the selected plan shows its terms checkbox, and the shared flag is then applied to
        // it.
        planHolder.termsCheckBox.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        planHolder.termsCheckBox.setChecked(termsChecked);

        // Only the selected row gets a checked-change listener; it updates termsChecked and
        // reports to the listener.
        if (isSelected) {
            planHolder.termsCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                    onTermsCheckedChanged(planHolder, buttonView, isChecked)
            );

            // The error appears only when showTermsError was requested and the terms are still
            // unchecked. The announcement is posted, so it runs after this bind returns.
            if (showTermsError && !termsChecked) {
                planHolder.termsErrorText.setVisibility(View.VISIBLE);
                planHolder.termsErrorText.setText(planHolder.itemView.getContext().getString(R.string.visa_installment_terms_error));
                planHolder.termsErrorText.setTextColor(Color.RED);
                planHolder.termsErrorText.post(() -> announceTermsError(planHolder));
            } else {
                planHolder.termsErrorText.setVisibility(View.GONE);
            }
        } else {
            planHolder.termsErrorText.setVisibility(View.GONE);
        }

        final String contentDescription = buildContentDescription(planHolder, visaPlan, installments);

        planHolder.itemView.setContentDescription(contentDescription);
    }

    /**
     * Both the old and new positions are rebound; when they are equal, the same row is notified
     * twice.
     */
    public void setSelectedPosition(int position) {
        int previousSelectedPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(previousSelectedPosition);
        notifyItemChanged(selectedPosition);
    }

    /**
     * Only the selected row uses the flag, so only that row is rebound.
     */
    public void setTermsChecked(boolean termsChecked) {
        this.termsChecked = termsChecked;
        notifyItemChanged(selectedPosition);
    }

    public void setShowTermsError(boolean showError) {
        showTermsError = showError;
        notifyItemChanged(selectedPosition);
    }

    /**
     * Without a currency nothing is written. The per-month text is set only when the first
     * installment amount is non-empty.
     */
    private static void bindCostInfo(PlanViewHolder planHolder, VisaPlan visaPlan, CostInfo costInfo) {
        String currency = costInfo.getCurrency();

        if (currency == null) {
            return;
        }

        String amountToPay = Optional.ofNullable(costInfo.getFirstInstallment())
                .map(InstallmentInfo::getAmount)
                .orElse("");

        if (!amountToPay.isEmpty()) {
            planHolder.perMonthCostText.setText(planHolder.itemView.getContext().getString(R.string.visa_installment_per_month_cost, currency, amountToPay));
        }

        planHolder.monthlyRateText.setText(planHolder.itemView.getContext().getString(R.string.visa_installment_monthly_rate, costInfo.getAnnualPercentageRate()));
        planHolder.processingFeeText.setText(planHolder.itemView.getContext().getString(R.string.visa_installment_processing_fee, visaPlan.getCostInfo().getCurrency(), visaPlan.getCostInfo().getTotalUpfrontFees()));
    }

    /**
     * Keeps the shared flag in step with the box, notifies the listener, and updates the error
     * text in place without a rebind.
     */
    private void onTermsCheckedChanged(PlanViewHolder planHolder, CompoundButton buttonView, boolean isChecked) {
        termsChecked = isChecked;

        listener.onTermsChecked(isChecked);

        planHolder.termsErrorText.setVisibility(isChecked ? View.GONE : View.VISIBLE);

        if (!isChecked) {
            planHolder.termsErrorText.setText(planHolder.itemView.getContext().getString(R.string.visa_installment_terms_error));
            planHolder.termsErrorText.setTextColor(Color.RED);
        }
    }

    /**
     * Has accessibility services read the error text aloud.
     */
    private static void announceTermsError(PlanViewHolder planHolder) {
        planHolder.termsErrorText.announceForAccessibility(
                planHolder.itemView.getContext().getString(R.string.visa_installment_terms_error)
        );
    }

    /**
     * Joins each entry's text with a blank line between entries, e.g. "A" and "B" give "A\n\nB";
     * null or empty input gives an empty string.
     */
    private String formatTerms(List terms) {
        StringBuilder text = new StringBuilder();

        if(terms == null || terms.isEmpty()){
            return text.toString();
        }

        for (int i = 0; i < terms.size(); i++) {
            text.append(((TermsAndConditions) terms.get(i)).getText());
            if (i < terms.size() - 1) {
                text.append("\n\n");
            }
        }

        return text.toString();
    }

    /**
     * Holds the child views of a plan row, looked up once when the holder is created.
     */
    public static class PlanViewHolder extends RecyclerView.ViewHolder {

        TextView installmentsText;
        TextView monthlyRateText;
        TextView processingFeeText;
        TextView perMonthCostText;
        CheckBox termsCheckBox;
        TextView termsErrorText;
        LinearLayout rootLayout;
        LinearLayout detailsLayout;
        RelativeLayout monthDetailsLayout;

        public PlanViewHolder(View itemView) {
            super(itemView);
            installmentsText = itemView.findViewById(R.id.tvNumberOfInstallments);
            perMonthCostText = itemView.findViewById(R.id.tvPerMonthInstallmentCost);
            monthlyRateText = itemView.findViewById(R.id.tvMonthlyRate);
            processingFeeText = itemView.findViewById(R.id.tvProcessingFee);
            rootLayout = itemView.findViewById(R.id.linRoot);
            detailsLayout = itemView.findViewById(R.id.linInstallmentDetails);
            monthDetailsLayout = itemView.findViewById(R.id.relativeMonthDetails);
            termsCheckBox = itemView.findViewById(R.id.checkBoxTermsAndConditions);
            termsErrorText = itemView.findViewById(R.id.tvTermsAndConditionsError);
        }
    }

    /**
     * Uses the same view ids as the plan row but has no terms checkbox and no rate or fee texts.
     */
    public static class FullAmountViewHolder extends RecyclerView.ViewHolder{

        TextView installmentsText;
        TextView perMonthCostText;
        LinearLayout rootLayout;
        LinearLayout detailsLayout;
        RelativeLayout monthDetailsLayout;


        public FullAmountViewHolder(View itemView) {
            super(itemView);
            installmentsText = itemView.findViewById(R.id.tvNumberOfInstallments);
            perMonthCostText = itemView.findViewById(R.id.tvPerMonthInstallmentCost);
            rootLayout = itemView.findViewById(R.id.linRoot);
            detailsLayout = itemView.findViewById(R.id.linInstallmentDetails);
            monthDetailsLayout = itemView.findViewById(R.id.relativeMonthDetails);
        }
    }

    public static class DividerViewHolder extends RecyclerView.ViewHolder{

        public DividerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The spoken text runs in this order: the installment count, the count suffix, the cost parts,
     * then the joined terms text.
     */
    private String buildContentDescription(PlanViewHolder planHolder, VisaPlan visaPlan, String installments) {
        StringBuilder description = new StringBuilder(installments)
                .append(planHolder.itemView.getContext().getString(R.string.visa_installment_number_of_installment_content_description)).append(", ");

        Optional.ofNullable(visaPlan.getCostInfo())
                .ifPresent(costInfo -> appendCostInfo(description, planHolder, costInfo));

        description.append(formatTerms(visaPlan.getTermsAndConditions()));

        return description.toString();
    }

    /**
     * The rate is always appended. The per-month amount needs a currency and a non-empty first
     * installment, and the fee needs a currency. Each part ends with ", " so the terms text
     * follows directly.
     */
    private static void appendCostInfo(StringBuilder description, PlanViewHolder planHolder, CostInfo costInfo) {
        String currency = costInfo.getCurrency();

        if (currency != null) {
            String amountToPay = Optional.ofNullable(costInfo.getFirstInstallment())
                    .map(InstallmentInfo::getAmount)
                    .orElse("");

            if (!amountToPay.isEmpty()) {
                description.append(planHolder.itemView.getContext().getString(R.string.visa_installment_per_month_cost, currency,  amountToPay));
                description.append(", ");
            }
        }

        description.append(planHolder.itemView.getContext().getString(R.string.visa_installment_monthly_rate, costInfo.getAnnualPercentageRate()));
        description.append(", ");

        if (currency != null) {
            description.append(planHolder.itemView.getContext().getString(R.string.visa_installment_processing_fee, currency, costInfo.getTotalUpfrontFees()));
            description.append(", ");
        }
    }
}
