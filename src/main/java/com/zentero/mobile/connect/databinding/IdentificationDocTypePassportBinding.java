/*
 * Holds the passport input field of the identification_doc_type_passport layout together with its
 * ConstraintLayout root. Besides being inflated on its own, this binding is built by
 * FragmentPixOxxoPaymentInfoBinding.bind from that screen's passport_container view, so a missing
 * field fails the outer bind as well.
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
 * Binding class for {@link R.layout#identification_doc_type_passport}.
 */
public final class IdentificationDocTypePassportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputLayout passportInputLayout;

  private IdentificationDocTypePassportBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputLayout passportInputLayout) {
    this.rootView = rootView;
    this.passportInputLayout = passportInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationDocTypePassportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent supplies its layout params; the root is attached only when
   * attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static IdentificationDocTypePassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.identification_doc_type_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentificationDocTypePassportBinding bind(@NonNull View rootView) {
    int id;
    // A missing passport_input_layout ends the block early, and the exception below reports that
    // ID by name.
    missingId: {
      id = R.id.passport_input_layout;
      InputLayout passportInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passportInputLayout == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root and throws ClassCastException otherwise.
      return new IdentificationDocTypePassportBinding((ConstraintLayout) rootView, passportInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
