/*
 * Handles a button press on a dialog opened by the store locator, with the behaviour picked by
 * action. Action 0 dismisses the dialog and reopens the filter dialog when filter codes are set;
 * any other action dismisses the dialog and finishes the activity.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.content.DialogInterface;
import android.text.TextUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final StoreLocatorActivity activity;
   public final int action;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (action) {
         case 0:
            StoreLocatorActivity activity = this.activity;
            String s = activity.filterCodes;
            if (!TextUtils.isEmpty(s)) {
               activity.showFilterDialog(false);
            }
            dialog.dismiss();
         break;
         default:
            dialog.dismiss();
            this.activity.finish();
         break;
      }
   }
   
   public DialogClickListener(StoreLocatorActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }
}
