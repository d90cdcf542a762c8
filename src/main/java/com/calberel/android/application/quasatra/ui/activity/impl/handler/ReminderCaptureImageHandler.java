/*
 * Passes image capture results to an ImageAvailableListener, cast to TaggedHandler to call
 * setImageFromBase64. For what 1, obj holds a Base64 image string, passed on only if external
 * storage is mounted; otherwise null is passed and a toast is shown. Codes 2 and 3 clear the image
 * with null, and other codes do nothing.
 */
package com.calberel.android.application.quasatra.ui.activity.impl.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.common.reflect.TaggedHandler;
import com.calberel.mobile.android.pillreminderui.R;

import app.events2.ReminderUtils;
import app.render.ImageAvailableListener;

public class ReminderCaptureImageHandler extends Handler {
  private Activity activityContext;
  private ImageAvailableListener onImageAvailableListener;

  public ReminderCaptureImageHandler(
      Activity activityContext,
      ImageAvailableListener onImageAvailableListener) {
    this.activityContext = activityContext;
    this.onImageAvailableListener = onImageAvailableListener;
  }

  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      // The listener given to the constructor must implement TaggedHandler, or each cast below
      // throws ClassCastException.
      case 1:
        // obj must be non-null, since toString is called on it before any check; the null branch
        // is reached only if toString returns null.
        String outputBase64 = message.obj.toString();
        if (ReminderUtils.isExternalStorageMounted()) {
          if (outputBase64 != null) {
            ((TaggedHandler) this.onImageAvailableListener).setImageFromBase64(outputBase64);
          } else {
            ((TaggedHandler) onImageAvailableListener).setImageFromBase64(null);
            Toast.makeText(activityContext,
                activityContext.getString(R.string.rx_uncaptured_img_msg),
                Toast.LENGTH_LONG).show();
          }
        } else {
          ((TaggedHandler) onImageAvailableListener).setImageFromBase64(null);
          Toast.makeText(activityContext,
              activityContext.getString(R.string.toast_sdcard_msg),
              Toast.LENGTH_LONG).show();
        }
        break;
      case 2:
        ((TaggedHandler) onImageAvailableListener).setImageFromBase64(null);
        break;
      case 3:
        ((TaggedHandler) onImageAvailableListener).setImageFromBase64(null);
        break;
      default:
        break;
    }
  }
}
