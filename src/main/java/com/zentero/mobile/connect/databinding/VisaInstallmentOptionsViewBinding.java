/*
 * Binds the Visa installment options view: a LinearLayout root with a masked card row (brand logo
 * and card number) and a RecyclerView of plans. bind finds these four children in field order. It
 * returns a binding only if all four exist and the root is a LinearLayout; otherwise it throws
 * before any instance is built.
 */
package com.zentero.mobile.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentero.mobile.connect.R;

// Binding for visa_installment_options_view.xml

public final class VisaInstallmentOptionsViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView maskedCardBrandLogo;

    @NonNull
    public final LinearLayout maskedCardLayout;

    /**
     * Only found and held here. This binding sets no adapter or layout manager, so the caller must
     * supply both before the list shows any rows.
     */
    @NonNull
    public final RecyclerView recyclerViewPlans;

    @NonNull
    public final TextView txtMaskedCardNumber;

    private VisaInstallmentOptionsViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView maskedCardBrandLogo, @NonNull LinearLayout maskedCardLayout,
            @NonNull RecyclerView recyclerViewPlans, @NonNull TextView txtMaskedCardNumber) {
        this.rootView = rootView;
        this.maskedCardBrandLogo = maskedCardBrandLogo;
        this.maskedCardLayout = maskedCardLayout;
        this.recyclerViewPlans = recyclerViewPlans;
        this.txtMaskedCardNumber = txtMaskedCardNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VisaInstallmentOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied; use the three-argument
        // overload to apply a parent's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VisaInstallmentOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.visa_installment_options_view, parent, false);
        // Attaching is done here rather than by inflate, so the returned root is this layout's
        // root, which bind then casts to LinearLayout.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VisaInstallmentOptionsViewBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error message.
        int id;
        missingId: {
            // Ids are tried in field order: logo, card layout, recycler, card number. If the
            // recycler is the first absent view, id holds R.id.recyclerViewPlans at the break and
            // the message names it.
            id = R.id.maskedCardBrandLogo;
            ImageView maskedCardBrandLogo = ViewBindings.findChildViewById(rootView, id);
            if (maskedCardBrandLogo == null) {
                break missingId;
            }

            id = R.id.maskedCardLayout;
            LinearLayout maskedCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (maskedCardLayout == null) {
                break missingId;
            }

            id = R.id.recyclerViewPlans;
            RecyclerView recyclerViewPlans = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPlans == null) {
                break missingId;
            }

            id = R.id.txtMaskedCardNumber;
            TextView txtMaskedCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtMaskedCardNumber == null) {
                break missingId;
            }

            // The root cast comes after all lookups. A wrong root type with every child present
            // throws ClassCastException, not the missing-view exception.
            return new VisaInstallmentOptionsViewBinding((LinearLayout) rootView,
                    maskedCardBrandLogo, maskedCardLayout, recyclerViewPlans, txtMaskedCardNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
