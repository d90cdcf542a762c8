/*
 * Hosts a web fragment that loads the prescription-ordering page only after a JWT is available.
 * onCreate reads the page URL from config and requests a token. The token arrives as event 80043
 * on the device-registration event type, is stored in authToken and triggers loadPrescriptionPage.
 * That method saves the shop-domain cookies to preferences, wipes the cookie store and sets one
 * Base64 cookie carrying app version, OS, channel id and token before loading the page. onDestroy
 * writes the saved cookies back for the shop domain. EventBus registration follows onStart and
 * onStop, so events are handled only while the activity is started.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity;
import com.gigya.android.sdk.Gigya;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.urbanairship.UAirship;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.veltatia.mobile.walgreen.event.IEvent;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.nativewebview.CommonNativeWebViewFragment;
import com.calberel.android.cui.ui.fragment.CommonWebFragment;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.framework.font.FontTextView;

import de.greenrobot.event.EventBus;

import app.callbacks.ListenerAdapter;
import analytics.AnalyticsTracker;
import app.cookiebanner.callbacks.DialogActionClickListener;
import app.basket.ClickDispatcher;
import app.config2.ShopUtils;
import com.calberel.android.cui.Alert;
import com.calberel.android.cui.model.CustomDialog;
import app.common2.AppHelper;
import app.ui.listeners.DialogDismissListener;
import app.util.AppUtils;
import app.login3.LoginUtils;
import app.session3.SessionCookieHelper;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.WebViewBaseFragment;

public class OrderPrescriptionActivity extends ShopBaseActivity implements WebViewBaseFragment.onSpinnerClosedListener {

  public static final int DEFAULT_INT = 0;
  /**
   * Set in onCreate from config. When it is empty, loadPrescriptionPage just dismisses loading.
   */
  public String prescriptionUrl;
  public AppCompatImageView backButton;
  public FontTextView toolbarTitle, closeButton;
  /**
   * Starts empty, which makes loadPrescriptionPage request a JWT instead of loading; it is filled
   * by event 80043.
   */
  public String authToken="";
  /**
   * Kept so that showing the dialog again first dismisses the previous one.
   */
  public AlertDialog leaveDialog;

  @Override
  public final void onStart() {
    super.onStart();
    EventBus.getDefault().register(this);
  }

  @Override
  public final void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Event 120000 resets the session and reloads the page, and 120002 logs out and goes home.
   * 120003 stores its payload as the inherited garteRenUrl, and 80043 passes its payload to
   * fetchLoginIdentity. Other ids are ignored, and the String casts require string payloads.
   */
  public void onEvent(IEvent event) {
    if (event.getEventID() == 120000) {
      ShopBaseActivity.clearSession();
      handleHoldingBypass();
      loadPrescriptionPage();
    } else if (event.getEventID() == 120002) {
      LoginUtils.logoutUser(this);
      handleHoldingBypass();
      navigateHome();
    } else if (event.getEventID() == 120003) {
      garteRenUrl = (String) event.getEventObject();
    } else if (event.getEventID() == 80043) {
      fetchLoginIdentity((String) event.getEventObject());
    }
  }


  /**
   * Event 80043 here completes the JWT request from onCreate or loadPrescriptionPage: its payload
   * becomes authToken and the page loads.
   */
  public void onEvent(com.nornenix.flagship.android.app.deviceregistration.events.IEvent event) {
    if (event.getEventID() == 80026) {
      loadAccountPageAdaptive();
    } else if (event.getEventID() == 80035) {
     navigateHome();
    } else if (event.getEventID() == 80034) {
      ShopBaseActivity.clearSession();
      handleHoldingBypass();
    } else if (event.getEventID() == 80039) {
      loadDefaultShopUrl(3);
    } else if (event.getEventID() == 80043) {
      authToken  = (String) event.getEventObject();
      loadPrescriptionPage();
    } else if (event.getEventID() == 80037) {
      CustomDialog.showAlert(
          this,
          getString(R.string.service_unavilable_error_title),
          getString(R.string.service_error_alert_msg),
          getString(R.string.alert_ok),
          new DialogActionClickListener(this,2), null, null);
    }
  }

  @Override
  public final void handleHoldingBypass() {
    SessionCookieHelper.clearAllSessions();
    String isGarteRenByPassed = ShopUtils.lookupString("Shop", "isHoldingBypass");
    boolean isNetworkAvailable =
        PreferenceStore.getBoolean(this, "IS_HOME_NETWORK", false);
    // The default shop URL loads only when the home-network flag is set, the config says "true" in
    // any case, and no bypass cookie exists yet.
    if (isNetworkAvailable && isGarteRenByPassed.equalsIgnoreCase("true")) {
      if (!hasHoldingBypassCookie()) {
        loadDefaultShopUrl(3);
      }
    }
  }


  @Override
  public final int getLayoutResId() {
    return R.layout.shop_web_activity_layout;
  }

  @Override
  public final void onResetView() {

  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are forwarded so the web page receives file-picker and similar results.
    webFragment.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public final void setHeaderVisibility(int visibility) {
    // The overlay and the web fragment are never visible together.
    findViewById(R.id.overlay_layout).setVisibility(visibility);
    if (visibility == View.VISIBLE) {
      findViewById(R.id.web_fragment).setVisibility(View.GONE);
    } else {
      findViewById(R.id.web_fragment).setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void onSpinnerClosed() {
    // Closing the spinner counts as a back step.
    navigateBack();
  }

  public final void navigateBack() {
    // If the fragment reports back history, it navigates within the page. Otherwise its cache and
    // history are cleared and the user is asked to confirm leaving.
    if (webFragment.backHistory()) {
      webFragment.handleUpsNavigation(0);
    } else {
      webFragment.clearCache();
      webFragment.clearHistory();
      showLeaveConfirmDialog();
    }
  }

  public final void loadPrescriptionPage() {
      if (TextUtils.isEmpty(authToken)) {
        Gigya gigya = LoginUtils.gigyaInstance;
        String uid = PreferenceStore.getString(this, "USER_UID");
        // Requests a token and returns; the page load resumes when the token event arrives.
        LoginUtils.getJwt(
            this,
            getString(R.string.site_id_explicit),
            uid,
            false,false,true);
        return;
      }
      if (!TextUtils.isEmpty(prescriptionUrl)) {
        String strURL = ShopUtils.lookupString("Shop","Shop_domain_url");
        String strWebDomain = AppHelper.defaultText;
        String strDefaultUrl = ShopUtils.lookupString("Shop","Shop_domain_url");
        // Clearing the saved map first means a failed save below leaves nothing to restore in
        // onDestroy.
        PreferenceStore.putObject(this,"WEB_COOKIE_USER_ACTIVITY",null);
        AppUtils.logMessage("Common.Java Cookie", strURL);
        // Save the current web session cookies before they are cleared
        try {
          Gson gson = new Gson();
          Map<String, String> cookieMap = new HashMap<>();
          CookieManager cookieManager = CookieManager.getInstance();
          String cookies = cookieManager.getCookie(strDefaultUrl);
          cookieManager.setAcceptCookie(true);
          if (!TextUtils.isEmpty(cookies)) {
            // The cookie header is split on ";" and each part on "=". Values containing "DEL" are
            // dropped, and WC_USERACTIVITY entries are kept only if not expired. JSESSIONID is
            // also stored for analytics and preferences. A part without "=" is kept under its
            // whole text. For example, "JSESSIONID=abc; WC_USERACTIVITY_1=DEL" keeps only the
            // first, with "abc" saved. Each map value is the whole "name=value" part, in the form
            // onDestroy passes back to setCookie.
            String[] arrayOfCookies = cookies.split(";");
            for (String cookie : arrayOfCookies) {
              if (!TextUtils.isEmpty(cookie)) {
                String cookievals[] = cookie.split("=");
                if (cookievals.length >= 2) {
                  if (!cookievals[1].contains("DEL")) {
                    if (cookievals[0].contains("WC_USERACTIVITY")) {
                      if (!AppHelper.isCookieExpired(cookievals[1])) {
                        cookieMap.put(cookievals[0], cookie);
                      }
                    } else {
                      if (cookievals[0].contains("JSESSIONID")) {
                        AnalyticsTracker.getInstance();
                        AnalyticsTracker.sessionData.setjSessionId(cookievals[1]);
                        PreferenceStore.putString(this,"JSESSIONID", cookievals[1]);
                      }
                      cookieMap.put(cookievals[0], cookie);
                    }
                  }
                } else {
                  cookieMap.put(cookievals[0], cookie);
                }
              }
            }
          }
          PreferenceStore.putObject(this,"WEB_COOKIE_USER_ACTIVITY", cookieMap);
        } catch (Exception e) {
          e.toString();
          StoreUtils.logErrorMessage(e, AppHelper.class.getName());
        }
        // The store is emptied and flushed so the prescription page sees only the cookie set
        // below.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

        String cookieStr = "";

        try{
          // If package info is missing, loading is dismissed and cookieStr stays empty, but the
          // URL is still loaded.
          String appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;

          UAirship airship = UAirship.i();
          // A null result becomes "" in the JSON below.
          String channelId = airship.i.i.c();
          JsonObject cookieJsonObject = new JsonObject();
          cookieJsonObject.addProperty("ver", appVersion);
          cookieJsonObject.addProperty("os", "android");
          cookieJsonObject.addProperty("channelId",
              (channelId == null) ? "" : channelId);

          JsonObject rootJsonObject = new JsonObject();
          rootJsonObject.add("_boots_prescription_cookie", cookieJsonObject);
          rootJsonObject.addProperty("x-auth-token", authToken);

          // The payload is a nested object with ver, os and channelId beside the "x-auth-token"
          // field, trimmed and then Base64-encoded.
          String encodedCookieStr = CommonNativeWebViewFragment.convertToBase64(rootJsonObject.toString().trim());

          cookieStr = "_boots_roi_prescription_cookie" + "=" + encodedCookieStr;
        }catch (PackageManager.NameNotFoundException nameNotFoundException){
          dismissLoading();
        }

        CookieManager.getInstance().setCookie(prescriptionUrl, cookieStr);
        webFragment.loadUrl(prescriptionUrl);
        webFragment.pageListener = new ListenerAdapter(this, 10);
      } else {
        dismissLoading();
      }
    }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Nothing is set up for an activity that is already finishing.
    if (DeviceUtils.isActivityFinishing(this)) {
      return;
    }

    pendingOmnitureName = "";
    findViewById(R.id.search_widget_fragment).setVisibility(View.GONE);
    webFragment = (CommonWebFragment) getSupportFragmentManager()
        .findFragmentById(R.id.web_fragment);
    // Set here and reset to false in onDestroy, so it is true for the fragment only while this
    // screen is alive.
    webFragment.initFlag = true;

    backButton = findViewById(R.id.back_button);
    toolbarTitle = findViewById(R.id.tv_ToolBar_title);
    closeButton = findViewById(R.id.close_button);

    LinearLayout mActionBar = findViewById(R.id.header_toolbar);
    mActionBar.setVisibility(View.VISIBLE);
    backButton.setVisibility(View.GONE);
    toolbarTitle.setVisibility(View.VISIBLE);
    closeButton.setVisibility(View.VISIBLE);
    toolbar.setVisibility(View.GONE);
    toolbar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    toolbar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    toolbar.setVisibility(View.GONE);

    hideFavouriteIconIfPresent();
    hideCartIconIfPresent();

    headerIcon.setVisibility(View.VISIBLE);
    headerLayout.setVisibility(View.GONE);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    ClickDispatcher shopClick = new ClickDispatcher(this,9);

    closeButton.setOnClickListener(shopClick);
    prescriptionUrl = ShopUtils.lookupString("HealthAndPharmacy", "Order_Prescription");
    // currentUrl is set, and the home icon hidden, only when the launching intent carried extras.
    if(getIntent().getExtras() != null){
      currentUrl = ShopUtils.lookupString("HealthAndPharmacy", "Order_Prescription");
        hideHomeIcon();
      }

      Gigya gigya = LoginUtils.gigyaInstance;
      String uid = PreferenceStore.getString(this, "USER_UID");
      // The first token request; authToken is filled when event 80043 arrives.
      LoginUtils.getJwt(
          this,
          getString(R.string.site_id_explicit),
          uid,
          false,false,true);

    bottomNavigationView.setVisibility(View.GONE);

    refreshSessionState();
    Handler handler = new Handler(getMainLooper());
    // Session receivers are registered 100 ms later on the main thread, after onCreate has
    // returned.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        registerSessionReceivers();
      }
    }, 100);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    SessionCookieHelper.syncSessionCookies();
    ShopUtils.reloadRequired = true;
    String webDomain = AppHelper.defaultText;
    // Put the saved web session cookies back
    try {
      String strURL = ShopUtils.lookupString("Shop","Shop_domain_url");
      // The URL is built only to check the configured domain; a malformed value throws, is caught,
      // and no cookies are restored.
      URL domainURL = new URL(strURL);
      HashMap<String, String> cookieMap =
          (HashMap<String, String>) PreferenceStore.getObject(this,"WEB_COOKIE_USER_ACTIVITY");
      // A null map, which results when no save happened or saving failed, skips the restore.
      // Entries whose value contains "DEL" are not written back.
      if (cookieMap != null) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
          if (!TextUtils.isEmpty(entry.getValue()) && !entry.getValue().
              contains("DEL")) {
            cookieManager.setCookie(strURL, entry.getValue());
          }
        }
        cookieManager.flush();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (webFragment != null) {
      webFragment.initFlag = false;
    }
  }

  @Override
  public final void onPointerCaptureChanged(boolean hasCapture) {

  }

  /**
   * Any dialog still showing is dismissed first, so only one leave prompt exists at a time. The
   * confirm button uses ShopDialogClickListener with code 1.
   */
  public final void showLeaveConfirmDialog() {
    if (leaveDialog != null && leaveDialog.isShowing()) {
      leaveDialog.dismiss();
    }
    leaveDialog = Alert.showCustomDialog(this, getString(R.string.leave), getString(R.string.go_back_msg), getString(R.string.yes_go_back),
        new ShopDialogClickListener(this, 1),
        getString(R.string.cancel), new DialogDismissListener(17));
  }



  @Override
  public final void onBackPressed() {
    navigateBack();
  }
}
