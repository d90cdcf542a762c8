/*
 * Exposes the tax-statement input field of the identification_doc_type_tax_statement layout and
 * its ConstraintLayout root. FragmentPixOxxoPaymentInfoBinding.bind builds one of these from its
 * tax_container view, so a missing tax_statement_input_layout makes that outer bind throw too,
 * with this layout's ID in the message.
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

/**
 * Binding class for {@link R.layout#identification_doc_type_tax_statement}.
 */
public final class IdentificationDocTypeTaxStatementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputLayout taxStatementInputLayout;

  private IdentificationDocTypeTaxStatementBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputLayout taxStatementInputLayout) {
    this.rootView = rootView;
    this.taxStatementInputLayout = taxStatementInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationDocTypeTaxStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root receives parent's layout params without being attached; parent.addView runs only for
   * attachToParent true, so that call needs parent to be non-null.
   */
  @NonNull
  public static IdentificationDocTypeTaxStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.identification_doc_type_tax_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentificationDocTypeTaxStatementBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is required here, so a break always means tax_statement_input_layout was not
    // found below the root.
    missingId: {
      id = R.id.tax_statement_input_layout;
      InputLayout taxStatementInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxStatementInputLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new IdentificationDocTypeTaxStatementBinding((ConstraintLayout) rootView, taxStatementInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
