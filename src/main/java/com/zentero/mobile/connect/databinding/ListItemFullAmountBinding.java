/*
 * Binds the list_item_full_amount layout, exposing two text views for the number of installments
 * and the per-month cost, along with the layouts that contain them. bind checks all five views in
 * declaration order and constructs only after every lookup succeeds, so every field of an instance
 * is set. The root and linRoot are separate fields: rootView is the cast root itself, while
 * linRoot is found by a lookup among its descendants.
 */
package com.zentero.mobile.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentero.mobile.connect.R;

/**
 * Binding class for {@link R.layout#list_item_full_amount}.
 */
public final class ListItemFullAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linInstallmentDetails;

  /**
   * Unlike getRoot, this value comes from a child lookup, so if the linRoot ID were present only
   * on the root view, bind would throw instead of finding it.
   */
  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final RelativeLayout relativeMonthDetails;

  @NonNull
  public final TextView tvNumberOfInstallments;

  @NonNull
  public final TextView tvPerMonthInstallmentCost;

  private ListItemFullAmountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linInstallmentDetails, @NonNull LinearLayout linRoot,
      @NonNull RelativeLayout relativeMonthDetails, @NonNull TextView tvNumberOfInstallments,
      @NonNull TextView tvPerMonthInstallmentCost) {
    this.rootView = rootView;
    this.linInstallmentDetails = linInstallmentDetails;
    this.linRoot = linRoot;
    this.relativeMonthDetails = relativeMonthDetails;
    this.tvNumberOfInstallments = tvNumberOfInstallments;
    this.tvPerMonthInstallmentCost = tvPerMonthInstallmentCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFullAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root gets parent's layout params but is added to parent only when attachToParent is true,
   * which then requires parent to be non-null.
   */
  @NonNull
  public static ListItemFullAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_full_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFullAmountBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break reports the first missing view. For example, if
    // only tvPerMonthInstallmentCost is absent, the other four lookups succeed and the message
    // names that ID.
    missingId: {
      id = R.id.linInstallmentDetails;
      LinearLayout linInstallmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (linInstallmentDetails == null) {
        break missingId;
      }

      id = R.id.linRoot;
      LinearLayout linRoot = ViewBindings.findChildViewById(rootView, id);
      if (linRoot == null) {
        break missingId;
      }

      id = R.id.relativeMonthDetails;
      RelativeLayout relativeMonthDetails = ViewBindings.findChildViewById(rootView, id);
      if (relativeMonthDetails == null) {
        break missingId;
      }

      id = R.id.tvNumberOfInstallments;
      TextView tvNumberOfInstallments = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfInstallments == null) {
        break missingId;
      }

      id = R.id.tvPerMonthInstallmentCost;
      TextView tvPerMonthInstallmentCost = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMonthInstallmentCost == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ListItemFullAmountBinding((LinearLayout) rootView, linInstallmentDetails, linRoot,
          relativeMonthDetails, tvNumberOfInstallments, tvPerMonthInstallmentCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
