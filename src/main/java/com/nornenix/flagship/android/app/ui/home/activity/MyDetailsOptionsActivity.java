/*
 * Shows the signed-in user's account options and sends each tap either to a configured holding
 * page or to a web page opened through openWebPage. onClick looks up the holding page for the
 * "SHOP" key, or for "ACCOUNT_DEACTIVATION" in the deactivate case, in the JSON stored under
 * "HOLDING_PAGE_RESPONCES". An index of -1 means no holding page, so the web or JWT path runs
 * instead. The bottom navigation badges are set in onCreate from stored preferences, and events
 * update them later. bttTimer comes from the launching intent, is marked interactive in onStart
 * and is ended in onResume, which the lifecycle always runs after onStart.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.BaseBasketActivity;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.gigya.android.sdk.Gigya;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.application.offers.transaction.response.AppHomeResponse;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.framework.font.FontTextView;
import com.calberel.android.framework.ui.widget.BootsAIAssistantView;

import app.cookiebanner.callbacks.DismissDialogClickListener;
import app.config2.ShopUtils;
import com.calberel.android.cui.model.CustomDialog;
import badges.MyCardBadgeEvent;
import app.common2.AppHelper;
import holding.HoldingPageLookup;
import app.ui.listeners.DialogDismissListener;
import app.login3.LoginUtils;
import registry.AppRegistry;
import app.session3.SessionCookieHelper;
import app.navigation2.AppUtils;
import app.ui.widget.MiscHelpers;

public class MyDetailsOptionsActivity extends BaseBasketActivity implements View.OnClickListener,
    BottomNavigationView.OnNavigationItemSelectedListener {
  /**
   * Bound in onCreate, and each one except the icon gets this activity as its click listener. The
   * first three pass their displayed text to openWebPage as the header title.
   */
  public FontTextView personalInformationText, addressBookText, cardDetailsText, preferencesText,
      changeLoginDetailsText, deactivateAccountText;
  public ImageView deactivateAccountIcon;
  public BottomNavigationView bottomNavigationView;
  /**
   * Used as both the enter and exit animation in onPause; a resource id of 0 tells Android to play
   * no transition animation.
   */
  public static final int DEFAULT_INT = 0;
  /**
   * Started with a page-load label in startAccountDeactivation and never ended in this class.
   */
  public Timer deactivateAccountTimer;
  /**
   * Read from the "BTT_TIMER" intent extra, so it is null when the launching intent did not carry
   * one.
   */
  public Timer bttTimer;
  /**
   * Shared DialogManager instance, used to show a dialog while the deactivation JWT request runs.
   */
  public final DialogManager appUtils = DialogManager.getInstance();

  /**
   * Forwards the event value unchanged, so 0 shows the red my-card dot and any other value removes
   * it.
   */
  public void onEvent(MyCardBadgeEvent event) {
    updateMyCardBadge(event.value);
  }

  /**
   * Failed responses are ignored. On success the customer info and offer count are stored before
   * they are read back. A stored offer count above 0 gives badgeCount 0, which shows the red dot;
   * otherwise badgeCount stays 4, which removes the badge. For example, 3 stored offers give 0 and
   * a dot, while 0 offers give 4 and no badge.
   */
  public void onEvent(AppHomeResponse response) {
    if (response.isSuccess()) {
      SessionCookieHelper.saveCustomerInfo(getApplicationContext(), response.getCustInfo());
      SessionCookieHelper.saveOfferCount(getApplicationContext(), response);
      int badgeCount = 4;
      if (SessionCookieHelper.getOfferCount(getApplicationContext()) > 0) {
        badgeCount = 0;
      }
      updateMyCardBadge(badgeCount);
      SessionCookieHelper.saveCustomerInfo(getApplicationContext(), response.getCustInfo());
      SessionCookieHelper.saveOfferCount(getApplicationContext(), response);
    }
  }

  /**
   * When offline, shows a retry/close alert and makes no request. When online, starts the
   * page-load timer, shows the dialog and asks for a JWT for the stored uid, with the result
   * delivered to the AppRegistry callback created with code 6.
   */
  public final void startAccountDeactivation() {
    if (!AppHelper.isNetworkConnected(MyDetailsOptionsActivity.this)) {
      CustomDialog.showAlert(
          MyDetailsOptionsActivity.this,
          "",
          getString(com.nornenix.flagship.android.login.R.string.common_ui_alert_InternetConnection),
          getString(com.nornenix.flagship.android.login.R.string.alert_button_try_again),
          new ShopDialogClickListener( MyDetailsOptionsActivity.this, 0), getString(com.nornenix.flagship.android.login.R.string.alert_button_close),
          new DialogDismissListener(7));
    } else {
      deactivateAccountTimer = AppUtils.startTimer("Ntv DeactivateAccount Pageload");
      // Any open dialog is dismissed first, so repeated taps do not stack dialogs.
      appUtils.dismissDialog();
      appUtils.showDialog(MyDetailsOptionsActivity.this);
      AppRegistry jwtCallback = new AppRegistry(MyDetailsOptionsActivity.this, 6);
      Gigya gigya = LoginUtils.gigyaInstance;
      String uid = PreferenceStore.getString(MyDetailsOptionsActivity.this, "USER_UID");
      getString(com.nornenix.flagship.android.login.R.string.site_id_explicit);
      LoginUtils.getJwtWithUid(
          MyDetailsOptionsActivity.this,
          uid,
          jwtCallback);
    }
  }

  /**
   * The "coming_back_to_appoinment" flag is set before the network check, so it is set even when
   * the page cannot open. The offline retry listener gets context cast to this activity, so
   * callers must pass this activity; every caller here passes this.
   */
  public final void openWebPage(
      Context context,
      String strURL,
      String headerTitle,
      boolean changeCashornot) {
    PreferenceStore.putBoolean(context, "coming_back_to_appoinment",
        true);
    if (!AppHelper.isNetworkConnected(context)) {
      CustomDialog.showAlert(
          this,
          "",
          context.getString(R.string.common_ui_alert_InternetConnection),
          context.getString(R.string.alert_button_try_again),
          new ShopSearchDialogListener(this, (MyDetailsOptionsActivity) context, strURL, headerTitle, 0), context.getString(R.string.alert_button_close),
          new DismissDialogClickListener(9));
    } else {
      // The URL travels as the "COOKIE_DOMAIN" extra; cart, favourite and search bar are hidden
      // and the home icon shown. LaunchIntentManager turns these extras into the final web-view
      // intent.
      Intent intent1 = new Intent();
      intent1.putExtra("HEADER_TEXT", "");
      intent1.putExtra("COOKIE_DOMAIN", strURL);
      intent1.putExtra("IS_CART_ICON_VISIBLE", false);
      intent1.putExtra("IS_FAVOURITE_VISIBLE", false);
      intent1.putExtra("IS_HOME_ICON_VISIBLE", true);
      intent1.putExtra("SHOW_SEARCH_BAR", false);
      context.startActivity(LaunchIntentManager.commonNativeWebIntent(context, intent1));
    }
  }

  /**
   * A positive count is shown as a number, and 0 or a negative count removes the basket badge. For
   * example, 3 shows "3" and 0 removes it. clearNumber runs first, so a count from an earlier call
   * never stays on the badge.
   */
  public final void updateBasketBadge(int basketBadgeCount) {
    Log.e("BottomNAvActivity====",""+basketBadgeCount);
    // getOrCreateBadge returns the existing badge or attaches a new one, so this is safe to call
    // repeatedly.
    BadgeDrawable badgeDrawable = bottomNavigationView.getOrCreateBadge(com.calberel.mobile.android.bootscommon.R.id.action_basket);
    badgeDrawable.setMaxCharacterCount(19);
    badgeDrawable.clearNumber();
    if (basketBadgeCount > 0) {
      badgeDrawable.setNumber(basketBadgeCount);
    }
    else {
      bottomNavigationView.removeBadge(com.calberel.mobile.android.bootscommon.R.id.action_basket);
    }
    badgeDrawable.setBackgroundColor(getResources().getColor(com.calberel.mobile.android.bootscommon.R.color.cart_badge_blue));
  }

  /**
   * Only a count of exactly 0 produces the badge, shown as a red dot with no number because
   * clearNumber runs after; any other value removes it.
   */
  public final void updateMyCardBadge(int basketBadgeCount) {
    BadgeDrawable badgeDrawable = bottomNavigationView.getOrCreateBadge(com.calberel.mobile.android.bootscommon.R.id.action_mycard);
    if (basketBadgeCount == 0) badgeDrawable.setBackgroundColor(getResources().getColor(com.calberel.mobile.android.bootscommon.R.color.cart_badge_red));
    else bottomNavigationView.removeBadge(com.calberel.mobile.android.bootscommon.R.id.action_mycard);

    badgeDrawable.setMaxCharacterCount(15);
    badgeDrawable.clearNumber();
  }

  @Override
  public final void onBackPressed() {
    LaunchIntentManager.launchMoreMenu(this, new Intent());
  }

  @Override
  public void onClick(View v) {
    // Holding data is re-read on every click, so a newer stored response takes effect without
    // recreating the activity.
    String holdingJson = PreferenceStore.getString(this,"HOLDING_PAGE_RESPONCES");
        int holdingIndex = HoldingPageLookup.getPageIndex("SHOP",holdingJson);
    if (v.getId() == R.id.uiTvPersonalInformation) {
      app.helper.AppHelper.INSTANCE.trackAccountDetails(this,"bootsapp.personalinfo");
      Bundle bundle = StoreUtils.createSingleBundle("nativepagename","accountdetails");
      StoreUtils.logAnalyticsEvent(this,bundle, "bootsapp_personalinfo");

      // A holding page, when configured, replaces the web page, and the header text rides on the
      // intent.
      if(holdingIndex != -1){
        Intent intent = new Intent();
        intent.putExtra("HEADER_TEXT",getString(R.string.myaccount_personal_information));
        LaunchIntentManager.launchGarteRen(this, intent, holdingIndex);
      }else{
        String domain = ShopUtils.lookupString("Account", "AccountPersonalInformation");
        app.helper.AppHelper.INSTANCE.trackPlain(this, getString(R.string.omnitureMyAccount_PersonalInfo));
        openWebPage(this, domain, personalInformationText.getText().toString(), false);
      }
    } else if (v.getId() == R.id.uiTvAddressBook) {
      app.helper.AppHelper.INSTANCE.trackAccountDetails(this,"bootsapp.addressbook");
      Bundle bundle = StoreUtils.createSingleBundle("nativepagename","accountdetails");
      StoreUtils.logAnalyticsEvent(this,bundle, "bootsapp_addressbook");

      if(holdingIndex != -1){
        Intent intent = new Intent();
        intent.putExtra("HEADER_TEXT",getString(R.string.my_address_book));
        LaunchIntentManager.launchGarteRen(this, intent, holdingIndex);
      }else{
        // For address book and card details, the verify-logon marker is stored before the web page
        // opens.
        WebViewPreferenceManager.setVerifyLogonRequired(this,getString(R.string.str_address_book_hidden_web_view));
        String domain = ShopUtils.lookupString("Account", "AccountAddressBook");
        app.helper.AppHelper.INSTANCE.trackPlain(this, getString(R.string.omnitureMyAccount_AddressBook));
        openWebPage(this, domain, addressBookText.getText().toString(), false);
      }

    } else if (v.getId() == R.id.uiTvCardDetails) {
      app.helper.AppHelper.INSTANCE.trackAccountDetails(this,"bootsapp.carddetails");
      Bundle bundle = StoreUtils.createSingleBundle("nativepagename","accountdetails");
      StoreUtils.logAnalyticsEvent(this,bundle, "bootsapp_carddetails");

      if(holdingIndex != -1){
        Intent intent = new Intent();
        intent.putExtra("HEADER_TEXT",getString(R.string.my_card_details));
        LaunchIntentManager.launchGarteRen(this, intent, holdingIndex);
      }else{
        WebViewPreferenceManager.setVerifyLogonRequired(this,getString(R.string.str_card_details_hidden_web_view));
        String domain = ShopUtils.lookupString("Account", "AccountCardDetails");
        app.helper.AppHelper.INSTANCE.trackPlain(this, getString(R.string.omnitureMyAccount_CardDetails));
        openWebPage(this, domain, cardDetailsText.getText().toString(), false);
      }

    } else if (v.getId() == R.id.uiTvPreferences) {
      // Preferences and change-login taps only record analytics and open nothing.
      app.helper.AppHelper.INSTANCE.trackAccountDetails(this,"bootsapp.apppreferences");
      Bundle bundle = StoreUtils.createSingleBundle("nativepagename","accountdetails");
      StoreUtils.logAnalyticsEvent(this,bundle, "bootsapp_apppreferences");

    } else if (v.getId() == R.id.uiTvChangeLoginDetails) {
      app.helper.AppHelper.INSTANCE.trackAccountDetails(this,"bootsapp.changelogindetail");
      Bundle bundle = StoreUtils.createSingleBundle("nativepagename","accountdetails");
      StoreUtils.logAnalyticsEvent(this,bundle, "bootsapp_changelogindetail");

    } else if (v.getId() == R.id.uiTvDeActivateAccount) {
      // Deactivation uses its own holding key, separate from the "SHOP" index computed above.
      int deactivateAccountPageIndex = HoldingPageLookup.getPageIndex("ACCOUNT_DEACTIVATION",PreferenceStore.getString(this,"HOLDING_PAGE_RESPONCES"));
      if(deactivateAccountPageIndex != -1){
        LaunchIntentManager.launchGarteRen(this, new Intent(), deactivateAccountPageIndex);
      }else{
        startAccountDeactivation();
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bttTimer = getIntent().getParcelableExtra("BTT_TIMER");
    // The layout must be set before any findViewById call below.
    setContentView(R.layout.activity_my_details_options);
    bottomNavigationView = findViewById(com.calberel.mobile.android.bootscommon.R.id.navigation);
    bottomNavigationView.setOnNavigationItemSelectedListener(this);

    personalInformationText = findViewById(R.id.uiTvPersonalInformation);
    addressBookText = findViewById(R.id.uiTvAddressBook);
    cardDetailsText = findViewById(R.id.uiTvCardDetails);
    preferencesText = findViewById(R.id.uiTvPreferences);
    changeLoginDetailsText = findViewById(R.id.uiTvChangeLoginDetails);
    deactivateAccountText = findViewById(R.id.uiTvDeActivateAccount);
    deactivateAccountIcon = findViewById(R.id.uiIvDeActivateAccount);

    personalInformationText.setOnClickListener(MyDetailsOptionsActivity.this);
    addressBookText.setOnClickListener(MyDetailsOptionsActivity.this);
    cardDetailsText.setOnClickListener(MyDetailsOptionsActivity.this);
    preferencesText.setOnClickListener(MyDetailsOptionsActivity.this);
    changeLoginDetailsText.setOnClickListener(MyDetailsOptionsActivity.this);
    deactivateAccountText.setOnClickListener(MyDetailsOptionsActivity.this);

    setTitle(getString(R.string.myDetails));
    // Assigning the field again keeps it matching the view that gets item 4 checked; the null
    // guard covers a layout without navigation.
    BottomNavigationView navigationView = findViewById(com.calberel.mobile.android.bootscommon.R.id.navigation);
    this.bottomNavigationView = navigationView;
    if (navigationView != null) MiscHelpers.setItemChecked(navigationView, 4, true);
    String shopCartCount = PreferenceStore.getString(this,"SHOP_CART_BADGE_COUNT");
    String defaultText = AppHelper.defaultText;

    try{
      // The basket badge is touched only when a count was stored; an exception while parsing or
      // drawing is swallowed, leaving the badge as it was.
      if(!TextUtils.isEmpty(shopCartCount)){
        int basketCount = com.nornenix.flagship.android.app.utils.ShopUtils.parseIntSafe(shopCartCount);
        updateBasketBadge(basketCount);
      }
    }catch (Exception e){
      String errorText = AppHelper.defaultText;
    }
    boolean isFromBarcodeView = PreferenceStore.getBoolean(this,
        "IS_BELRITRA_QR_PAGE_VIEWED", false);
    String isBelritraPage = ShopUtils.lookupString("Shop", "isBelritraEnabled");
    boolean isNativePdpEnabled = PreferenceStore.getBoolean(this,
        "IS_NATIVE_PDP_ENABLED", false);
    // The search badge appears only when the barcode page has not been viewed, Belritra is
    // configured as "true" (any case) and native PDP is enabled. Otherwise any existing search
    // badge is removed.
    if (!isFromBarcodeView && "true".equalsIgnoreCase(isBelritraPage)
        && isNativePdpEnabled) {
      BadgeDrawable searchBadgeDrawable = bottomNavigationView.getOrCreateBadge(
          com.calberel.mobile.android.bootscommon.R.id.action_search);
      searchBadgeDrawable.setBackgroundColor(
          getResources().getColor(com.calberel.mobile.android.bootscommon.R.color.cart_badge_red));
      searchBadgeDrawable.setMaxCharacterCount(15);
      searchBadgeDrawable.clearNumber();
    } else bottomNavigationView.removeBadge(com.calberel.mobile.android.bootscommon.R.id.action_search);

    // Only the config value "true", in any case, shows both the deactivate text and its icon.
    // Anything else, including null, hides both.
    String enableDeactivateAccountStr = ShopUtils.lookupString("DeactivateAccount", "DeactivateAccountEnabled");
    if ("true".equalsIgnoreCase(enableDeactivateAccountStr)) {
      deactivateAccountText.setVisibility(View.VISIBLE);
      deactivateAccountIcon.setVisibility(View.VISIBLE);
    } else {
      deactivateAccountText.setVisibility(View.GONE);
      deactivateAccountIcon.setVisibility(View.GONE);
    }
    // aiAssistantView is inherited and may be absent, hence the null check.
    if (aiAssistantView != null)  aiAssistantView.updatePageVisibility("MyDetailsScreen");
  }

  @Override
  public final boolean onNavigationItemSelected(MenuItem item) {
    // Returning false means the tapped item is not shown as selected, so the checked item stays
    // the one set in onCreate.
    com.urbanairship.f.a(item, this);
    return false;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar up button runs the same path as the hardware back key, and every menu item is
    // reported as handled.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return true;
  }

  @Override
  public final void onPause() {
    super.onPause();
    overridePendingTransition(DEFAULT_INT, DEFAULT_INT);
  }

  @Override
  public final void onResume() {
    super.onResume();
    d_2 consentData = FeedbackController.buildPassiveForm(this);
    consentData.b_2 = "MyDetailsScreen";
    consentData.p().onScreenChanged("MyDetailsScreen");
    // onStart marks the timer interactive before this point, so the load time spans launch to
    // first resume.
    AppUtils.endTimer(bttTimer);
    TelreZaUtils
          .updateCartBadge(this, bottomNavigationView);
  }

  @Override
  public final void onStart() {
    super.onStart();
    AppUtils.markTimerInteractive(bttTimer);
  }
}
