/*
 * Lets page JavaScript log a user property or a named event with its bundle string, each forwarded
 * to FirebaseEventHelper with the activity and the method's own name.
 */
package com.calberel.android.cui.plugin;

import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import app.analytics2.FirebaseEventHelper;
import app.common2.AppHelper;

public final class AnalyticsBridge {
  public FragmentActivity activity;

  @JavascriptInterface
  public void setUserProperty(String name, String value) {
    String tag = AppHelper.defaultText;
    FirebaseEventHelper.logFirebaseEvent(this.activity, "setUserProperty", name, value);
  }

  @JavascriptInterface
  public void logEvent(String eventName, String bundleData) {
    String tag = AppHelper.defaultText;
    FirebaseEventHelper.logFirebaseEvent(this.activity, "logEvent", eventName, bundleData);
  }
}
