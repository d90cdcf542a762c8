/*
 * A bottom-sheet dialog fragment that inflates the onboarding layout, opens fully expanded with
 * the collapsed state skipped, and stretches its container to the display height. Its scan-now and
 * close buttons both get listeners that dismiss the sheet and resume the host scanner activity.
 * onViewCreated uses the dialog field stored by onCreateDialog, so it depends on that call having
 * run first.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calberel.android.framework.font.FontButton;

public class BelritraOnboardingSheet extends BottomSheetDialogFragment {

  public BottomSheetDialog dialog;
  public BottomSheetBehavior behavior;
  public AppCompatImageView closeButton;
  public View view;

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
    dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
    return dialog;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment attaches the returned view itself.
    view = inflater.inflate(R.layout.overlay_belritra_onboarding, container, false);
    return view;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The behavior lives on the sheet container that wraps the inflated view, hence the parent
    // lookup.
    behavior = BottomSheetBehavior.from((View) view.getParent());
    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    // With collapsing skipped, dragging the sheet down hides it instead of stopping at a peek
    // height.
    behavior.setSkipCollapsed(true);
    behavior.setFitToContents(true);
    CoordinatorLayout container = this.dialog.findViewById(R.id.bottomSheetLayout);
    // The null check covers a dialog without bottomSheetLayout; the height comes from the full
    // system display metrics.
    if (container != null)
      container.setMinimumHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
    closeButton = this.view.findViewById(R.id.iv_close);
    FontButton button = this.view.findViewById(R.id.btn_scan_now);
    button.setOnClickListener(new BelritraOnboardingScanNowListener(this));
    closeButton.setOnClickListener(new BelritraOnboardingCloseListener(this));
  }
}
