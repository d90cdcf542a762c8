/*
 * Wraps the list_item_visa_installment_divider layout, which has no views referenced by ID, so the
 * binding holds only its LinearLayout root.
 */
package com.zentero.mobile.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentero.mobile.connect.R;

/**
 * Binding class for {@link R.layout#list_item_visa_installment_divider}.
 */
public final class ListItemVisaInstallmentDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemVisaInstallmentDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVisaInstallmentDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVisaInstallmentDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but attached only when attachToParent is true, which
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_visa_installment_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVisaInstallmentDividerBinding bind(@NonNull View rootView) {
    // With no child lookups, the null check is the only validation, so a null root fails here with
    // an exception naming rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemVisaInstallmentDividerBinding((LinearLayout) rootView);
  }
}
