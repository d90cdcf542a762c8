package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

/**
 * Dismisses the sheet and resumes the host, which must be BelritraScannerActivity.
 */
public final class BelritraOnboardingCloseListener implements View.OnClickListener {

  public final BelritraOnboardingSheet sheet;

  public BelritraOnboardingCloseListener(BelritraOnboardingSheet sheet) {this.sheet = sheet;}

  @Override
  public void onClick(View view) {
    sheet.dismiss();
    ((BelritraScannerActivity) sheet.requireActivity()).onResume();
  }
}
