/*
 * Holds typed references to the views of one Visa installment plan list item, so callers need no
 * repeated id lookups. Both inflate overloads end in bind. bind finds each child by id in a fixed
 * order, stops at the first one that is absent, and only then calls the private constructor, so
 * every public field of a returned instance is non-null. The root must be a LinearLayout, and it
 * is stored twice: privately for getRoot and publicly as linRoot.
 */
package com.zentero.mobile.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentero.mobile.connect.R;

// Binding for list_item_visa_installment_plan.xml

public final class ListItemVisaInstallmentPlanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkBoxTermsAndConditions;

    @NonNull
    public final LinearLayout linInstallmentDetails;

    /**
     * This is not a child lookup: bind fills it with the root view itself. Changing the root tag's
     * type therefore breaks the cast, not the id search.
     */
    @NonNull
    public final LinearLayout linRoot;

    @NonNull
    public final RelativeLayout relativeMonthDetails;

    @NonNull
    public final TextView tvMonthlyRate;

    @NonNull
    public final TextView tvNumberOfInstallments;

    @NonNull
    public final TextView tvPerMonthInstallmentCost;

    @NonNull
    public final TextView tvProcessingFee;

    @NonNull
    public final TextView tvTermsAndConditionsError;

    /**
     * Private, so bind is the only way to build an instance; it checks nothing itself and relies
     * on bind having rejected every null view.
     */
    private ListItemVisaInstallmentPlanBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox checkBoxTermsAndConditions,
            @NonNull LinearLayout linInstallmentDetails, @NonNull LinearLayout linRoot,
            @NonNull RelativeLayout relativeMonthDetails, @NonNull TextView tvMonthlyRate,
            @NonNull TextView tvNumberOfInstallments, @NonNull TextView tvPerMonthInstallmentCost,
            @NonNull TextView tvProcessingFee, @NonNull TextView tvTermsAndConditionsError) {
        this.rootView = rootView;
        this.checkBoxTermsAndConditions = checkBoxTermsAndConditions;
        this.linInstallmentDetails = linInstallmentDetails;
        this.linRoot = linRoot;
        this.relativeMonthDetails = relativeMonthDetails;
        this.tvMonthlyRate = tvMonthlyRate;
        this.tvNumberOfInstallments = tvNumberOfInstallments;
        this.tvPerMonthInstallmentCost = tvPerMonthInstallmentCost;
        this.tvProcessingFee = tvProcessingFee;
        this.tvTermsAndConditionsError = tvTermsAndConditionsError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemVisaInstallmentPlanBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the root are not applied against any
        // container; use this when the caller adds the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemVisaInstallmentPlanBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned root is the layout's own root and not the
        // parent. A non-null parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.list_item_visa_installment_plan, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemVisaInstallmentPlanBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error message.
        int id;
        missingId: {
            // Each lookup stores its id before searching, so a failed null check breaks out with
            // exactly that id. Lookups run in field order, so only the first absent view is
            // reported. Example: if tvMonthlyRate and tvProcessingFee are both missing, the block
            // stops at tvMonthlyRate and tvProcessingFee is never searched.
            id = R.id.checkBoxTermsAndConditions;
            AppCompatCheckBox checkBoxTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxTermsAndConditions == null) {
                break missingId;
            }

            id = R.id.linInstallmentDetails;
            LinearLayout linInstallmentDetails = ViewBindings.findChildViewById(rootView, id);
            if (linInstallmentDetails == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a LinearLayout. It runs after
            // the first two lookups, so a missing checkbox or details layout is reported first.
            LinearLayout linRoot = (LinearLayout) rootView;

            id = R.id.relativeMonthDetails;
            RelativeLayout relativeMonthDetails = ViewBindings.findChildViewById(rootView, id);
            if (relativeMonthDetails == null) {
                break missingId;
            }

            id = R.id.tvMonthlyRate;
            TextView tvMonthlyRate = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyRate == null) {
                break missingId;
            }

            id = R.id.tvNumberOfInstallments;
            TextView tvNumberOfInstallments = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberOfInstallments == null) {
                break missingId;
            }

            id = R.id.tvPerMonthInstallmentCost;
            TextView tvPerMonthInstallmentCost = ViewBindings.findChildViewById(rootView, id);
            if (tvPerMonthInstallmentCost == null) {
                break missingId;
            }

            id = R.id.tvProcessingFee;
            TextView tvProcessingFee = ViewBindings.findChildViewById(rootView, id);
            if (tvProcessingFee == null) {
                break missingId;
            }

            id = R.id.tvTermsAndConditionsError;
            TextView tvTermsAndConditionsError = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndConditionsError == null) {
                break missingId;
            }

            return new ListItemVisaInstallmentPlanBinding((LinearLayout) rootView,
                    checkBoxTermsAndConditions, linInstallmentDetails, linRoot,
                    relativeMonthDetails, tvMonthlyRate, tvNumberOfInstallments,
                    tvPerMonthInstallmentCost, tvProcessingFee, tvTermsAndConditionsError);
        }
        // Reached only after a break, because every successful path returns inside the block;
        // getResourceName turns the int id into its readable package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
