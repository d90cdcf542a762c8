/*
 * Binds the phone entry sub-layout: a ConstraintLayout root holding a LinearLayout row,
 * countryCodeAndPhoneNumber, and two InputLayout fields for the country code and the number. bind
 * searches for the row first and then for each input. OppFragmentPaytoPaymentInfoBinding calls
 * bind on its phone_number_container view, so if any of these is missing, binding of that whole
 * screen is aborted.
 */
package com.zentero.mobile.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentero.mobile.connect.R;
import com.zentero.mobile.connect.checkout.dialog.InputLayout;

// Binding for payto_payment_info_phone_number_layout.xml

public final class PaytoPaymentInfoPhoneNumberLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the row found by id. bind does not check that the two input layouts sit inside this
     * row, only that each exists under the root.
     */
    @NonNull
    public final LinearLayout countryCodeAndPhoneNumber;

    @NonNull
    public final InputLayout countryCodeInputLayout;

    @NonNull
    public final InputLayout phoneNumberInputLayout;

    /**
     * Private; bind is its only caller and passes only non-null views.
     */
    private PaytoPaymentInfoPhoneNumberLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout countryCodeAndPhoneNumber,
            @NonNull InputLayout countryCodeInputLayout,
            @NonNull InputLayout phoneNumberInputLayout) {
        this.rootView = rootView;
        this.countryCodeAndPhoneNumber = countryCodeAndPhoneNumber;
        this.countryCodeInputLayout = countryCodeInputLayout;
        this.phoneNumberInputLayout = phoneNumberInputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaytoPaymentInfoPhoneNumberLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaytoPaymentInfoPhoneNumberLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to inflate only for its layout params. attachToRoot stays false, so
        // bind receives this layout's root.
        View root = inflater.inflate(R.layout.payto_payment_info_phone_number_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaytoPaymentInfoPhoneNumberLayoutBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error message.
        int id;
        missingId: {
            // Lookups run in this order: row, country code, phone number. When several are
            // missing, only the first in that order is named. Example: with no row and no
            // phone_number_input_layout, the message names country_code_and_phone_number.
            id = R.id.country_code_and_phone_number;
            LinearLayout countryCodeAndPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeAndPhoneNumber == null) {
                break missingId;
            }

            id = R.id.country_code_input_layout;
            InputLayout countryCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeInputLayout == null) {
                break missingId;
            }

            id = R.id.phone_number_input_layout;
            InputLayout phoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInputLayout == null) {
                break missingId;
            }

            return new PaytoPaymentInfoPhoneNumberLayoutBinding((ConstraintLayout) rootView,
                    countryCodeAndPhoneNumber, countryCodeInputLayout, phoneNumberInputLayout);
        }
        // Built only after a break, when id still holds the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
