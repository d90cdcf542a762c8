/*
 * Binds the account entry sub-layout: a ConstraintLayout root holding the InputLayout fields
 * accountNumberInputLayout and bsbInputLayout. bind requires both children and the root type.
 * OppFragmentPaytoPaymentInfoBinding calls bind on the view it finds under account_container, so a
 * failure here aborts binding of that whole screen.
 */
package com.zentero.mobile.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentero.mobile.connect.R;
import com.zentero.mobile.connect.checkout.dialog.InputLayout;

// Binding for payto_payment_info_account_number_layout.xml

public final class PaytoPaymentInfoAccountNumberLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final InputLayout accountNumberInputLayout;

    @NonNull
    public final InputLayout bsbInputLayout;

    private PaytoPaymentInfoAccountNumberLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull InputLayout accountNumberInputLayout, @NonNull InputLayout bsbInputLayout) {
        // rootView is this layout's own root, so getRoot returns the ConstraintLayout itself and
        // never a parent it was added to.
        this.rootView = rootView;
        this.accountNumberInputLayout = accountNumberInputLayout;
        this.bsbInputLayout = bsbInputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaytoPaymentInfoAccountNumberLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaytoPaymentInfoAccountNumberLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and adding to parent is a separate step, so bind always
        // receives this layout's root and never the parent.
        View root = inflater.inflate(R.layout.payto_payment_info_account_number_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaytoPaymentInfoAccountNumberLayoutBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error message.
        int id;
        missingId: {
            // The account number field is searched first, so if both inputs are absent the message
            // names account_number_input_layout.
            id = R.id.account_number_input_layout;
            InputLayout accountNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberInputLayout == null) {
                break missingId;
            }

            id = R.id.bsb_input_layout;
            InputLayout bsbInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (bsbInputLayout == null) {
                break missingId;
            }

            // The root cast is last. A root that is not a ConstraintLayout, with both children
            // present, throws ClassCastException here rather than the missing-view exception.
            return new PaytoPaymentInfoAccountNumberLayoutBinding((ConstraintLayout) rootView,
                    accountNumberInputLayout, bsbInputLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
