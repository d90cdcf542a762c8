/*
 * Handles window focus changes on NewMoreMenuActivity to run the buy-again red-dot tooltip, and
 * does nothing unless LoginUtils reports a valid session. A stored preference flag and the
 * activity's isLoaded field pick one of three branches. The first time, the tooltip is shown and
 * isLoaded is set. On the next focus change the tooltip is marked viewed, the close analytics are
 * sent and the badge is cleared. Once the flag is stored, later runs only dismiss a popup that is
 * still showing.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import app.login3.LoginUtils;

public final class BuyAgainTooltipFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
  public final NewMoreMenuActivity activity;

  public BuyAgainTooltipFocusListener(NewMoreMenuActivity moreMenu) {
    this.activity = moreMenu;
  }

  @Override
  public final void onWindowFocusChanged(boolean hasFocus) {
    int i = NewMoreMenuActivity.DEFAULT_VALUE;
    NewMoreMenuActivity mainMenu = this.activity;
    if (LoginUtils.isSessionValid()) {
      // Read before any branch, so the write below affects only later calls; false when never
      // stored.
      boolean displayed = PreferenceStore.getBooleanPreference(mainMenu, "IS_BUY_AGAIN_PAGE_RED_DOT_TOOLTIP_VIEWED", Boolean.FALSE);
      if (mainMenu.isLoaded) {
        PreferenceStore.putBooleanPreference(mainMenu, "IS_BUY_AGAIN_PAGE_RED_DOT_TOOLTIP_VIEWED", true);
        CheckoutHelper.sendAnalyticsEvent(mainMenu, "nativepagenameA1B@C~userstateA1B@C~featureA1B@C~action", "accountlandingA1B@C~loggedinA1B@C~buyagainA1B@C~" + mainMenu.getApplicationContext().getString(com.nornenix.flagship.android.R.string.omnitureBootsapp_CloseToolTip), null);
        String string = mainMenu.getApplicationContext().getString(com.nornenix.flagship.android.R.string.omnitureBootsapp_CloseToolTip);
        StoreUtils.logAnalyticsEvent(mainMenu, StoreUtils.createPageBundle("accountlanding", "loggedin", "feature", "buyagain", "action", string), string);
        if (mainMenu.analyticsHelper.n()) {
          return;
        }
        mainMenu.updateMoreBadge(false, LoginUtils.isSessionValid());
      } else if (displayed) {
        PopupWindow popUp = mainMenu.analyticsHelper.holder;
        if (popUp != null && popUp.isShowing()) {
          popUp.dismiss();
        }
      } else {
        // When n() returns true nothing changes, so isLoaded stays false and the next focus change
        // comes back here.
        if (mainMenu.analyticsHelper.n()) {
          return;
        }
        mainMenu.isLoaded = true;
        mainMenu.analyticsHelper.o(mainMenu.buyAgainArrow);
        mainMenu.updateMoreBadge(true, LoginUtils.isSessionValid());
      }
    }
  }
}
