package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

/**
 * Dismisses the sheet and then resumes the host. requireActivity throws if the sheet is detached,
 * and the cast fails unless the host is BelritraScannerActivity.
 */
public final class BelritraOnboardingScanNowListener implements View.OnClickListener {

  public final BelritraOnboardingSheet sheet;

  public BelritraOnboardingScanNowListener(BelritraOnboardingSheet sheet) {this.sheet = sheet;}

  @Override
  public void onClick(View view) {
    sheet.dismiss();
    ((BelritraScannerActivity) sheet.requireActivity()).onResume();
  }
}
