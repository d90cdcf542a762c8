/*
 * Binds the PayTo payment info screen: a ConstraintLayout root holding a scroll view, a spinner, a
 * logo, progress views and five included sub-layouts. bind looks up every child by id in field
 * order. For each included sub-layout it at once calls that sub-layout's own bind and keeps the
 * returned binding, not the raw view. The first missing view, whether outer or inner, ends binding
 * with a NullPointerException, and only a fully bound tree reaches the private constructor.
 */
package com.zentero.mobile.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentero.mobile.connect.R;
import com.zentero.mobile.connect.checkout.dialog.view.CheckoutTextView;

// Binding for opp_fragment_payto_payment_info.xml

public final class OppFragmentPaytoPaymentInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Wraps the view found under account_container; that view's own bind has already required
     * accountNumberInputLayout and bsbInputLayout inside it.
     */
    @NonNull
    public final PaytoPaymentInfoAccountNumberLayoutBinding accountContainer;

    @NonNull
    public final PaytoPaymentInfoEmailLayoutBinding emailContainer;

    /**
     * Stored as whatever OppLayoutActionbarBinding.bind returns for the header view, not as the
     * view itself.
     */
    @NonNull
    public final OppLayoutActionbarBinding header;

    /**
     * Kept as a plain View because bind neither narrows its type nor wraps it in a binding.
     */
    @NonNull
    public final View overlapView;

    @NonNull
    public final AppCompatSpinner payIdSpinner;

    @NonNull
    public final ImageView payToLogo;

    @NonNull
    public final OppLayoutCheckoutPaybuttonBinding paymentButtonLayout;

    @NonNull
    public final OppLayoutPaymentInfoHeaderBinding paymentInfoHeader;

    @NonNull
    public final ScrollView paymentInfoScrollView;

    @NonNull
    public final CheckoutTextView paymentTitleLabel;

    @NonNull
    public final PaytoPaymentInfoPhoneNumberLayoutBinding phoneNumberContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CheckoutTextView progressText;

    /**
     * Private, so instances come only from bind; it stores the arguments as given and checks
     * nothing.
     */
    private OppFragmentPaytoPaymentInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull PaytoPaymentInfoAccountNumberLayoutBinding accountContainer,
            @NonNull PaytoPaymentInfoEmailLayoutBinding emailContainer,
            @NonNull OppLayoutActionbarBinding header, @NonNull View overlapView,
            @NonNull AppCompatSpinner payIdSpinner, @NonNull ImageView payToLogo,
            @NonNull OppLayoutCheckoutPaybuttonBinding paymentButtonLayout,
            @NonNull OppLayoutPaymentInfoHeaderBinding paymentInfoHeader,
            @NonNull ScrollView paymentInfoScrollView, @NonNull CheckoutTextView paymentTitleLabel,
            @NonNull PaytoPaymentInfoPhoneNumberLayoutBinding phoneNumberContainer,
            @NonNull ProgressBar progressBar, @NonNull CheckoutTextView progressText) {
        this.rootView = rootView;
        this.accountContainer = accountContainer;
        this.emailContainer = emailContainer;
        this.header = header;
        this.overlapView = overlapView;
        this.payIdSpinner = payIdSpinner;
        this.payToLogo = payToLogo;
        this.paymentButtonLayout = paymentButtonLayout;
        this.paymentInfoHeader = paymentInfoHeader;
        this.paymentInfoScrollView = paymentInfoScrollView;
        this.paymentTitleLabel = paymentTitleLabel;
        this.phoneNumberContainer = phoneNumberContainer;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OppFragmentPaytoPaymentInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the caller places
        // the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OppFragmentPaytoPaymentInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned root is this layout's
        // ConstraintLayout. When attachToParent is true, the view is added to parent in a separate
        // step, and parent must then be non-null.
        View root = inflater.inflate(R.layout.opp_fragment_payto_payment_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OppFragmentPaytoPaymentInfoBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error message.
        int id;
        missingId: {
            // Each included sub-layout is found as a plain View and passed straight to its
            // binding's bind before the next outer lookup. So if account_container exists but
            // lacks bsb_input_layout, the exception names bsb_input_layout and email_container is
            // never searched.
            id = R.id.account_container;
            View accountContainer = ViewBindings.findChildViewById(rootView, id);
            if (accountContainer == null) {
                break missingId;
            }
            // Throws from inside the nested bind if account_container is not a ConstraintLayout or
            // lacks either input layout. That exception leaves this method directly and never
            // reaches the missingId message below.
            PaytoPaymentInfoAccountNumberLayoutBinding binding_accountContainer = PaytoPaymentInfoAccountNumberLayoutBinding.bind(accountContainer);

            id = R.id.email_container;
            View emailContainer = ViewBindings.findChildViewById(rootView, id);
            if (emailContainer == null) {
                break missingId;
            }
            PaytoPaymentInfoEmailLayoutBinding binding_emailContainer = PaytoPaymentInfoEmailLayoutBinding.bind(emailContainer);

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Any exception that OppLayoutActionbarBinding.bind throws for the header view passes
            // through here unchanged.
            OppLayoutActionbarBinding binding_header = OppLayoutActionbarBinding.bind(header);

            // A plain lookup with no narrowing beyond View, so a view of any type with this id
            // passes.
            id = R.id.overlap_view;
            View overlapView = ViewBindings.findChildViewById(rootView, id);
            if (overlapView == null) {
                break missingId;
            }

            id = R.id.pay_id_spinner;
            // findChildViewById is generic, so the type is checked only at this assignment. A view
            // of another type under this id throws ClassCastException instead of being reported as
            // missing.
            AppCompatSpinner payIdSpinner = ViewBindings.findChildViewById(rootView, id);
            if (payIdSpinner == null) {
                break missingId;
            }

            id = R.id.pay_to_logo;
            ImageView payToLogo = ViewBindings.findChildViewById(rootView, id);
            if (payToLogo == null) {
                break missingId;
            }

            id = R.id.payment_button_layout;
            View paymentButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (paymentButtonLayout == null) {
                break missingId;
            }
            OppLayoutCheckoutPaybuttonBinding binding_paymentButtonLayout = OppLayoutCheckoutPaybuttonBinding.bind(paymentButtonLayout);

            id = R.id.payment_info_header;
            View paymentInfoHeader = ViewBindings.findChildViewById(rootView, id);
            if (paymentInfoHeader == null) {
                break missingId;
            }
            OppLayoutPaymentInfoHeaderBinding binding_paymentInfoHeader = OppLayoutPaymentInfoHeaderBinding.bind(paymentInfoHeader);

            id = R.id.payment_info_scroll_view;
            ScrollView paymentInfoScrollView = ViewBindings.findChildViewById(rootView, id);
            if (paymentInfoScrollView == null) {
                break missingId;
            }

            id = R.id.payment_title_label;
            CheckoutTextView paymentTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (paymentTitleLabel == null) {
                break missingId;
            }

            id = R.id.phone_number_container;
            View phoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberContainer == null) {
                break missingId;
            }
            PaytoPaymentInfoPhoneNumberLayoutBinding binding_phoneNumberContainer = PaytoPaymentInfoPhoneNumberLayoutBinding.bind(phoneNumberContainer);

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_text;
            CheckoutTextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            // The root cast happens only here, after every lookup has succeeded. A root of the
            // wrong type therefore surfaces as ClassCastException, not as a missing-id message.
            return new OppFragmentPaytoPaymentInfoBinding((ConstraintLayout) rootView,
                    binding_accountContainer, binding_emailContainer, binding_header, overlapView,
                    payIdSpinner, payToLogo, binding_paymentButtonLayout, binding_paymentInfoHeader,
                    paymentInfoScrollView, paymentTitleLabel, binding_phoneNumberContainer,
                    progressBar, progressText);
        }
        // Reached only by a break, when id still holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
