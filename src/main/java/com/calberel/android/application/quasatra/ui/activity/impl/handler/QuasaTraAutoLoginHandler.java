/*
 * Shows and dismisses a progress dialog over an activity in response to messages: what 1 shows it
 * with the progress_auto_login title, what 5 with the alert_loading_msg title, and what 2
 * dismisses it. Both show cases store the dialog in one shared field. A back press closes the
 * dialog and, if the constructor allowed it, finishes the activity.
 */
package com.calberel.android.application.quasatra.ui.activity.impl.handler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.calberel.mobile.android.pillreminderui.R;

public class QuasaTraAutoLoginHandler extends Handler {

  private Activity activityContext;
  private ProgressDialog progressDialog;
  /**
   * When true, backing out of the dialog also finishes the activity.
   */
  private boolean canFinishActivityOnCancel;

  public QuasaTraAutoLoginHandler(
      Activity activityContext,
      boolean canFinishActivityOnCancel) {
    this.activityContext = activityContext;
    this.canFinishActivityOnCancel = canFinishActivityOnCancel;
  }

  @Override
  public void handleMessage(Message message) {
    // Messages are dropped when the activity is null or already finishing, so no dialog is shown
    // on a closing window.
    if (activityContext != null && !activityContext.isFinishing()) {
      switch (message.what) {
        case 1:
          // Indeterminate and not cancelable by touch, so a what 2 message or the back key is
          // needed to close it; only the most recently shown dialog is kept.
          progressDialog = ProgressDialog.show(activityContext,
              activityContext.getString(R.string.progress_auto_login),
              activityContext.getString(R.string.common_ui_alert_message_pleasewait), false, false);
          progressDialog.setOnKeyListener((dialog, keyCode, event) -> {
            // A repeat count of 0 reacts only to the first press, so holding back dismisses once.
            // Search key presses are consumed without any action, and other keys pass through.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
              dialog.dismiss();
              if (QuasaTraAutoLoginHandler.this.canFinishActivityOnCancel) {
                activityContext.finish();
              }
              return true;
            } else {
              return keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0;
            }
          });
          break;
        case 5:
          progressDialog = ProgressDialog.show(activityContext,
              activityContext.getString(R.string.alert_loading_msg),
              activityContext.getString(R.string.common_ui_alert_message_pleasewait), false, false);
          progressDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
              dialog.dismiss();
              if (QuasaTraAutoLoginHandler.this.canFinishActivityOnCancel) {
                activityContext.finish();
              }
              return true;
            } else {
              return keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0;
            }
          });
          break;
        case 2:
          // Does nothing when no dialog is showing; clearing the field lets the next show start
          // from null.
          if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
          }
          break;
      }
    }
  }
}
