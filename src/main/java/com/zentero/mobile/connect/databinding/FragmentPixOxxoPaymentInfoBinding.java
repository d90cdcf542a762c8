/*
 * Collects the views of the fragment_pix_oxxo_payment_info layout. That layout holds a
 * document-type spinner, three identification containers (ID card, passport and tax statement),
 * two header sections, a scroll view, a title label, a logo and a pay-button area. Plain widgets
 * are stored directly, while each included sub-layout is first found as a View by its ID and then
 * passed to its own binding class's bind, so those fields hold nested bindings rather than views.
 * The static bind checks every ID in a fixed order and calls the private constructor only after
 * all succeed, so no field of an instance is ever null.
 */
package com.zentero.mobile.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentero.mobile.connect.R;
import com.zentero.mobile.connect.checkout.dialog.view.CheckoutTextView;

/**
 * Binding class for {@link R.layout#fragment_pix_oxxo_payment_info}.
 */
public final class FragmentPixOxxoPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSpinner docTypeSpinner;

  /**
   * This field holds a nested binding; the header's inner views are reached through it, not
   * through this class.
   */
  @NonNull
  public final OppLayoutActionbarBinding header;

  /**
   * bind requires all three identification containers, ID card, passport and tax statement, so a
   * layout lacking any one of them cannot produce an instance.
   */
  @NonNull
  public final IdentificationDocTypeIdCardBinding idCardContainer;

  /**
   * This is kept as a plain View because bind applies no binding class to it.
   */
  @NonNull
  public final View overlapView;

  @NonNull
  public final IdentificationDocTypePassportBinding passportContainer;

  @NonNull
  public final OppLayoutCheckoutPaybuttonBinding paymentButtonLayout;

  @NonNull
  public final OppLayoutPaymentInfoHeaderBinding paymentInfoHeader;

  @NonNull
  public final ScrollView paymentInfoScrollView;

  @NonNull
  public final CheckoutTextView paymentTitleLabel;

  @NonNull
  public final ImageView pixLogo;

  @NonNull
  public final IdentificationDocTypeTaxStatementBinding taxContainer;

  private FragmentPixOxxoPaymentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSpinner docTypeSpinner, @NonNull OppLayoutActionbarBinding header,
      @NonNull IdentificationDocTypeIdCardBinding idCardContainer, @NonNull View overlapView,
      @NonNull IdentificationDocTypePassportBinding passportContainer,
      @NonNull OppLayoutCheckoutPaybuttonBinding paymentButtonLayout,
      @NonNull OppLayoutPaymentInfoHeaderBinding paymentInfoHeader,
      @NonNull ScrollView paymentInfoScrollView, @NonNull CheckoutTextView paymentTitleLabel,
      @NonNull ImageView pixLogo, @NonNull IdentificationDocTypeTaxStatementBinding taxContainer) {
    this.rootView = rootView;
    this.docTypeSpinner = docTypeSpinner;
    this.header = header;
    this.idCardContainer = idCardContainer;
    this.overlapView = overlapView;
    this.passportContainer = passportContainer;
    this.paymentButtonLayout = paymentButtonLayout;
    this.paymentInfoHeader = paymentInfoHeader;
    this.paymentInfoScrollView = paymentInfoScrollView;
    this.paymentTitleLabel = paymentTitleLabel;
    this.pixLogo = pixLogo;
    this.taxContainer = taxContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPixOxxoPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent gives the root that parent's layout params without attaching it; attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static FragmentPixOxxoPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pix_oxxo_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPixOxxoPaymentInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing view. For example,
    // if only pix_logo is absent, every earlier lookup succeeds and the message below names
    // pix_logo.
    missingId: {
      id = R.id.doc_type_spinner;
      AppCompatSpinner docTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (docTypeSpinner == null) {
        break missingId;
      }

      id = R.id.header;
      // Included sub-layouts are looked up as a plain View, because their concrete root type is
      // resolved by the nested binding class.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      OppLayoutActionbarBinding binding_header = OppLayoutActionbarBinding.bind(header);

      id = R.id.id_card_container;
      View idCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (idCardContainer == null) {
        break missingId;
      }
      // IdentificationDocTypeIdCardBinding.bind throws if id_card_input_layout is missing inside
      // this container. The whole bind then fails before later IDs such as overlap_view are
      // checked, and the message names the inner ID.
      IdentificationDocTypeIdCardBinding binding_idCardContainer = IdentificationDocTypeIdCardBinding.bind(idCardContainer);

      id = R.id.overlap_view;
      View overlapView = ViewBindings.findChildViewById(rootView, id);
      if (overlapView == null) {
        break missingId;
      }

      id = R.id.passport_container;
      View passportContainer = ViewBindings.findChildViewById(rootView, id);
      if (passportContainer == null) {
        break missingId;
      }
      // The passport container goes through the same nested check, for passport_input_layout.
      IdentificationDocTypePassportBinding binding_passportContainer = IdentificationDocTypePassportBinding.bind(passportContainer);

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

      id = R.id.pix_logo;
      ImageView pixLogo = ViewBindings.findChildViewById(rootView, id);
      if (pixLogo == null) {
        break missingId;
      }

      id = R.id.tax_container;
      View taxContainer = ViewBindings.findChildViewById(rootView, id);
      if (taxContainer == null) {
        break missingId;
      }
      // The tax container goes through the same nested check, for tax_statement_input_layout.
      IdentificationDocTypeTaxStatementBinding binding_taxContainer = IdentificationDocTypeTaxStatementBinding.bind(taxContainer);

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout's root has
      // another type; the nested bindings, not the raw container views, are what the constructor
      // receives.
      return new FragmentPixOxxoPaymentInfoBinding((ConstraintLayout) rootView, docTypeSpinner,
          binding_header, binding_idCardContainer, overlapView, binding_passportContainer,
          binding_paymentButtonLayout, binding_paymentInfoHeader, paymentInfoScrollView,
          paymentTitleLabel, pixLogo, binding_taxContainer);
    }
    // This is reached only through a break from the block above; the resource name of id
    // identifies which required view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
