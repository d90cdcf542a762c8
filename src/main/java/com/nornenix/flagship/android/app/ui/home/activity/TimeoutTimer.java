/*
 * Timeout timer whose work all happens once in onFinish, with the mode set by the constructor
 * choosing the action; onTick has no effect, so the one-second interval changes nothing. Modes 0
 * to 2 handle a OneTrust start-up timeout on one screen: take down the progress dialog, set the
 * screen's flags, show an OK alert with the given message and report a runtime error. Mode 3
 * cancels the Application's network requests and resets a ResponseHandler, and any other mode
 * cancels a Context's requests and reports an error to a store-locator handler. The text field
 * holds either the message or that Context, depending on the constructor.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity;

import com.nornenix.flagship.android.app.ui.shop.fragment.ShopSearchWidgetFragment;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.StoreLocatorResultHandler;
import app.common2.AppHelper;
import app.ui.listeners.DialogDismissListener;
import app.handlers.ResponseHandler;
import com.calberel.android.cui.model.CustomDialog;
import com.calberel.android.framework.component.network.NetworkManager2;

public final class TimeoutTimer extends CountDownTimer {
  public final int mode;
  public final Object target;
  public final Object text;

  /**
   * j is the total time in milliseconds; this constructor is meant for modes 0 to 2, since higher
   * modes cast a non-null text to Application or Context and would throw ClassCastException.
   */
  public TimeoutTimer(Object target, long j, String text, int i) {
    super(j, 1000);
    this.mode = i;
    this.target = target;
    this.text = text;
  }

  /**
   * Fixed two-second run ending in mode 3.
   */
  public TimeoutTimer(Application context, ResponseHandler handler) {
    super(2000, 1000);
    this.mode = 3;
    this.text = context;
    this.target = handler;
  }

  /**
   * Mode 4 with a caller-set duration in milliseconds; the handler may be null.
   */
  public TimeoutTimer(long j, Context context, StoreLocatorResultHandler storeLocatorResultHandler) {
    super(j, 1000);
    this.mode = 4;
    this.text = context;
    this.target = storeLocatorResultHandler;
  }

  private void cancelTimer(long j) {
  }

  private void pauseTimer(long j) {
  }

  private void resumeTimer(long j) {
  }

  private void restartTimer(long j) {
  }

  private void updateTimer(long j) {
  }

  @Override // android.os.CountDownTimer
  public final void onFinish() {
    int i = this.mode;
    Object message = this.text;
    Object owner = this.target;
    String string;
    switch (i) {
      case 0:
        NewMoreMenuActivity newMoreMenuActivity = (NewMoreMenuActivity) owner;
        // OneTrust start-up timed out. The progress dialog is taken down and isConsentShown is set before the
        // alert and the error report.
        newMoreMenuActivity.appUtilities.dismissDialog();
        newMoreMenuActivity.isConsentShown = true;
        String string2 = newMoreMenuActivity.getString(R.string.button_ok);
        DialogDismissListener dialogDismissListener = new DialogDismissListener(12);
        string = (String) message;
        // The alert has an empty title, the message text and one OK button.
        CustomDialog.showAlert(newMoreMenuActivity, "", string, string2, dialogDismissListener, null, null);
        AppHelper.reportRuntimeError("OneTrustSDKInitialise", "initOneTrustSDK", "ONE_TRUST_INITIALISE_CUSTOM_TIMEOUT: ", "OneTrust custom timer has timed out");
        break;
      case 1:
        ShopBaseActivity shopBaseActivity = (ShopBaseActivity) owner;
        // Acts only while oneTrustInitialized is false and sets it first, so a finish that finds
        // it already set does nothing.
        if (!shopBaseActivity.oneTrustInitialized) {
          shopBaseActivity.oneTrustInitialized = true;
          shopBaseActivity.sessionManager.dismissDialog();
          shopBaseActivity.oneTrustDataDownloaded = true;
          String string3 = shopBaseActivity.getString(com.nornenix.flagship.android.app.ui.shop.R.string.button_ok);
          DialogDismissListener shopDismissListener = new DialogDismissListener(21);
          CustomDialog.showAlert(shopBaseActivity, "", (String) message, string3, shopDismissListener, null, null);
          AppHelper.reportRuntimeError("OneTrustSDKInitialise", "initOneTrustSDK", "ONE_TRUST_INITIALISE_CUSTOM_TIMEOUT: ", "OneTrust custom timer has timed out");
          break;
        }
        break;
      case 2:
        ShopSearchWidgetFragment shopSearchWidgetFragment = (ShopSearchWidgetFragment) owner;
        // Same guard as mode 1, with pendingReload as the flag.
        if (!shopSearchWidgetFragment.pendingReload) {
          shopSearchWidgetFragment.pendingReload = true;
          shopSearchWidgetFragment.appUtils.dismissDialog();
          shopSearchWidgetFragment.pendingRefresh = true;
          FragmentActivity activity = shopSearchWidgetFragment.getActivity();
          String string4 = shopSearchWidgetFragment.getString(com.nornenix.flagship.android.app.ui.shop.R.string.button_ok);
          DialogDismissListener shopDialogListener = new DialogDismissListener(8);
          string = (String) message;
          CustomDialog.showAlert(activity, "", string, string4, shopDialogListener, null, null);
          AppHelper.reportRuntimeError("OneTrustSDKInitialise", "initOneTrustSDK", "ONE_TRUST_INITIALISE_CUSTOM_TIMEOUT: ", "OneTrust custom timer has timed out");
          break;
        }
        break;
      case 3:
        NetworkManager2.cancelAllRequests((Application) message);
        ResponseHandler responseHandler = (ResponseHandler) owner;
        // After cancelling, the handler is left with a null target and a fixed state message.
        responseHandler.target = null;
        responseHandler.state = "onSuccess | Response list is empty or null";
        break;
      default:
        // Requests are cancelled even when the handler is null; only the onError call with code 0
        // is skipped.
        NetworkManager2.cancelAllRequests((Context) message);
        StoreLocatorResultHandler storeLocatorResultHandler = (StoreLocatorResultHandler) owner;
        if (storeLocatorResultHandler != null) {
          storeLocatorResultHandler.onError(0, "Time out | Response list is empty or null");
          break;
        }
        break;
    }
  }

  @Override // android.os.CountDownTimer
  public final void onTick(long j) {
    int mode = this.mode;
  }
}
