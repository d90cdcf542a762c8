/*
 * Shows a vertical list of Visa installment plans and passes its events on to an outside selection
 * listener. Construction inflates the view binding into this layout and gives the list a linear
 * layout manager. The adapter exists only once setInstallmentPlans is called, and each call builds
 * a fresh one, which selects the first row and clears the terms state. Plan clicks and terms
 * changes come back from the adapter through the OnPlanClickListener methods and are forwarded to
 * the registered listener.
 */
package com.zentero.mobile.connect.checkout.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentero.mobile.connect.databinding.VisaInstallmentOptionsViewBinding;
import com.zentero.mobile.connect.payment.visainstallment.VisaPlan;

import java.util.List;

public class VisaInstallmentOptionsView extends LinearLayout implements VisaInstallmentPlanAdapter.OnPlanClickListener {

    private VisaInstallmentOptionsViewBinding binding;
    private VisaInstallmentPlanAdapter adapter;
    private VisaInstallmentSelectionListener selectionListener;

    public VisaInstallmentOptionsView(Context context) {
        super(context);
        initView(context);
    }

    public VisaInstallmentOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VisaInstallmentOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors share this setup. The binding is inflated with attach set to true, so
     * its root becomes a child of this layout.
     */
    private void initView(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = VisaInstallmentOptionsViewBinding.inflate(inflater, this, true);
        setupRecyclerView();
    }

    public VisaInstallmentOptionsViewBinding getBinding() {
        return binding;
    }

    public RecyclerView getRecyclerView() {
        return binding.recyclerViewPlans;
    }

    /**
     * This reads the adapter's state, so setInstallmentPlans must have run first.
     */
    public boolean isTermsAndConditionAccepted() {
        return adapter.isTermsChecked();
    }

    private void setupRecyclerView() {
        binding.recyclerViewPlans.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onPlanClick(int adapterPosition) {
        if (selectionListener != null) {
            selectionListener.onInstallmentPlanSelected(adapterPosition);
        }
    }

    @Override
    public void onTermsChecked(boolean checked) {
        if (selectionListener != null) {
            selectionListener.onTermsChecked(checked);
        }
    }

    public void setInstallmentPlans(List<VisaPlan> plans) {
        adapter = new VisaInstallmentPlanAdapter(plans, this);
        binding.recyclerViewPlans.setAdapter(adapter);
    }

    /**
     * The index is used as an adapter position, and nothing happens until plans are set. Selection
     * is applied before the terms flag, so the terms rebind targets the new row.
     */
    public void setSelectedPlan(int selectedPlanIndex, boolean isAccepted) {
        if (adapter != null) {
            adapter.setSelectedPosition(selectedPlanIndex);
            adapter.notifyItemChanged(selectedPlanIndex);
            adapter.setTermsChecked(isAccepted);
            binding.recyclerViewPlans.scrollToPosition(selectedPlanIndex);
        }
    }

    public void setSelectionListener(VisaInstallmentSelectionListener listener) {
        selectionListener = listener;
    }

    /**
     * Like isTermsAndConditionAccepted, this needs an adapter; only the selected row is rebound.
     */
    public void showTermsAndConditionError(boolean showError) {
        adapter.setShowTermsError(showError);
    }

    public interface VisaInstallmentSelectionListener {
        void onInstallmentPlanSelected(int adapterPosition);
        void onTermsChecked(boolean termsChecked);
    }
}
