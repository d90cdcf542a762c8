/*
 * Click listener that dismisses the single BottomSheetDialog it was built with; it keeps no other
 * state.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetDismissListener implements View.OnClickListener {

  public final BottomSheetDialog sheet;

  public BottomSheetDismissListener(BottomSheetDialog sheet) { this.sheet = sheet; }

  @Override
  public void onClick(View view) {
    sheet.dismiss();
  }
}
