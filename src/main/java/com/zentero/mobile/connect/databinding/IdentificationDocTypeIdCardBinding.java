/*
 * Holds the single input field of the identification_doc_type_id_card layout, whose root is a
 * ConstraintLayout. FragmentPixOxxoPaymentInfoBinding calls bind on its id_card_container view, so
 * the same check runs whether this layout is inflated on its own or included there.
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
 * Binding class for {@link R.layout#identification_doc_type_id_card}.
 */
public final class IdentificationDocTypeIdCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputLayout idCardInputLayout;

  private IdentificationDocTypeIdCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputLayout idCardInputLayout) {
    this.rootView = rootView;
    this.idCardInputLayout = idCardInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationDocTypeIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root gets parent's layout params but is added to parent only when attachToParent is true,
   * which then requires parent to be non-null.
   */
  @NonNull
  public static IdentificationDocTypeIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.identification_doc_type_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentificationDocTypeIdCardBinding bind(@NonNull View rootView) {
    int id;
    // If id_card_input_layout is absent below the root, the block is left early; with only one
    // lookup, that is the only ID the message can name.
    missingId: {
      id = R.id.id_card_input_layout;
      InputLayout idCardInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (idCardInputLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new IdentificationDocTypeIdCardBinding((ConstraintLayout) rootView, idCardInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
