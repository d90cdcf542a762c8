/*
 * Binds the email entry sub-layout, whose ConstraintLayout root must contain one InputLayout with
 * id email_input_layout. OppFragmentPaytoPaymentInfoBinding calls bind on its email_container
 * view, so a missing email field aborts binding of that screen, and the message carries this
 * layout's id.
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

// Binding for payto_payment_info_email_layout.xml

public final class PaytoPaymentInfoEmailLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final InputLayout emailInputLayout;

    private PaytoPaymentInfoEmailLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull InputLayout emailInputLayout) {
        this.rootView = rootView;
        this.emailInputLayout = emailInputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaytoPaymentInfoEmailLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaytoPaymentInfoEmailLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. If attachToParent is true, the root is then added to parent,
        // which must be non-null in that case.
        View root = inflater.inflate(R.layout.payto_payment_info_email_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaytoPaymentInfoEmailLayoutBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error message.
        int id;
        missingId: {
            // With only one lookup, a null result can mean only this id, so the message always
            // names email_input_layout.
            id = R.id.email_input_layout;
            InputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailInputLayout == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout; any other type throws ClassCastException
            // even when the input layout was found.
            return new PaytoPaymentInfoEmailLayoutBinding((ConstraintLayout) rootView,
                    emailInputLayout);
        }
        // getResourceName turns the int id back into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
