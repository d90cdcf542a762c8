/*
 * Dialog button handler that ignores which button was pressed and, by mode, calls openTelreZaFlow
 * (mode 0) or openRoiPrescriptions (any other mode) on the activity field, passing the target
 * field as argument; the dialog is not dismissed here.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.DialogInterface;

public final class MoreMenuClickListener implements DialogInterface.OnClickListener {
  public final int mode;
  public final NewMoreMenuActivity activity;
  public final NewMoreMenuActivity target;

  public MoreMenuClickListener(NewMoreMenuActivity activity, NewMoreMenuActivity moreMenu, int mode) {
    this.mode = mode;
    this.activity = activity;
    this.target = moreMenu;
  }

  @Override
  public final void onClick(final DialogInterface dialogInterface, int i) {
    final NewMoreMenuActivity activity = this.activity;
    final NewMoreMenuActivity target = this.target;
    switch (this.mode) {
      case 0:
        int i2 = NewMoreMenuActivity.DEFAULT_VALUE;
        activity.openTelreZaFlow(target);
        return;
      default:
        int i3 = NewMoreMenuActivity.DEFAULT_VALUE;
        activity.openRoiPrescriptions(target);
        return;
    }
  }
}
