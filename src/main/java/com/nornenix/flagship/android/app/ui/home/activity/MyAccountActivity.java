package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.R;
import com.solretix.util.ae_2;
import com.gigya.android.sdk.Gigya;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.transaction.response.AppHomeResponse;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.ui.fragment.CommonWebFragment;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.veltatia.mobile.walgreen.StoreUtils;

import com.calberel.android.cui.model.CustomDialog;
import android.appcompat.base.BottomNavBaseActivity;
import android.appcompat.base.OfferCodeActivity;
import app.cookiebanner.callbacks.DismissDialogClickListener;
import app.basket.ComposeHelpers;
import app.config2.ShopUtils;
import badges.MyCardBadgeEvent;
import app.helper.AppHelper;
import holding.HoldingPageLookup;
import app.login3.LoginUtils;
import app.home.AccountListAdapter;
import app.session3.SessionCookieHelper;

import de.greenrobot.event.EventBus;

import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The account tab: a menu list, an appointments link, and a logout that runs through a hidden web
 * fragment.
 */
public class MyAccountActivity extends BottomNavBaseActivity implements View.OnClickListener {
    public CommonWebFragment webFragment;
    public AccountListAdapter menuAdapter;

    public void onEvent(MyCardBadgeEvent badgeCountEvent) {
        updateMyCardBadge(badgeCountEvent.value);
    }

    /**
     * Stores customer info and offer count, then passes a View visibility constant, not the count.
     * For example, 3 offers pass View.VISIBLE and 0 offers pass View.INVISIBLE.
     */
    public void onEvent(AppHomeResponse appHomeApiResponse) {
        if (appHomeApiResponse.isSuccess()) {
            SessionCookieHelper.saveCustomerInfo(getApplicationContext(), appHomeApiResponse.getCustInfo());
            SessionCookieHelper.saveOfferCount(getApplicationContext(), appHomeApiResponse);
            int count = SessionCookieHelper.getOfferCount(getApplicationContext());
            if (count > 0) {
                count = View.VISIBLE;
            } else {
                count = View.INVISIBLE;
            }
            updateMyCardBadge(count);

            SessionCookieHelper.saveCustomerInfo(getApplicationContext(), appHomeApiResponse.getCustInfo());
            SessionCookieHelper.saveOfferCount(getApplicationContext(), appHomeApiResponse);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content goes into the base layout's bottom-nav container, so this must follow
        // super.onCreate.
        LinearLayout myFrameLayout = (LinearLayout) findViewById(com.nornenix.flagship.android.app.ui.shop.R.id.bottomnav_frameContainer);
        View childView = getLayoutInflater().inflate(R.layout.myaccount_layout, null);

        myFrameLayout.addView(childView);
        if (DeviceUtils.isActivityFinishing(this)) {
            return;
        }
        TextView tv_appointments = (TextView) findViewById(R.id.tv_appointments);
        TextView tv_logout = (TextView) findViewById(R.id.tv_logout);
        tv_appointments.setOnClickListener(this);
        tv_logout.setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.account_recyclerView);
        // Menu rows come from the my_account string array. Arrays.asList gives a fixed-size list,
        // so rows cannot be added or removed.
        String titles[] = getResources().getStringArray(R.array.my_account);
        List<String> menuTitles = Arrays.asList(titles);
        menuAdapter = new AccountListAdapter();
        menuAdapter.menuTitles = menuTitles;
        menuAdapter.activity = this;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(menuAdapter);

        // The web fragment declared in the layout later loads the logout URL. No spinner or dialog
        // is shown while it loads.
        webFragment = (CommonWebFragment) getSupportFragmentManager().findFragmentById(R.id.logout_page);
        webFragment.setBooleanProperty("showSpinner", false);
        webFragment.setBooleanProperty("showDialog", false);
        webFragment.setupWebChromeClient();

        webFragment.pageListener = new com.braintreepayments.api.n(this, 5);

        selectNavItem(4);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Paired with unregister in onStop, so events arrive only while the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {


        if (v.getId() == R.id.tv_appointments) {
            // Appointments check the "SHOP_APPMNT" holding-page key, while logout checks "SHOP".
            int garterenIndex = HoldingPageLookup.findGarteRenIndex("SHOP_APPMNT", PreferenceStore.getString(getApplicationContext(), "HOLDING_PAGE_RESPONCES"));
            if (garterenIndex != -1) {
                Intent intent = new Intent();
                intent.putExtra("HEADER_TEXT", getString(R.string.appointments));
                LaunchIntentManager.launchGarteRen(MyAccountActivity.this, intent, garterenIndex);
            } else {
                AppHelper.trackAction(this, getString(R.string.omnitureMyAccount_Appointments));

                String url = ComposeHelpers.appendUrlStrings("HamburgerMenu", "My_Appointments", "Account", "Account_Appointments", new StringBuilder());
                String label = getResources().getString(R.string.help_appoinment_string);
                menuAdapter.openSection(this, url, label, true);
            }
        } else if (v.getId() == R.id.tv_logout) {
            int garterenIndex = HoldingPageLookup.findGarteRenIndex("SHOP", PreferenceStore.getString(getApplicationContext(), "HOLDING_PAGE_RESPONCES"));
            if (garterenIndex != -1) {
                Intent intent = new Intent();
                LaunchIntentManager.launchGarteRen(MyAccountActivity.this, intent, garterenIndex);
            } else {


                // Logout waits for the user to confirm in this dialog.
                CustomDialog.showAlert(this, null,
                        getString(R.string.logoutConfirmation), getString(R.string.logout), new MyAccountDialogListener(this, 0), getString(R.string.go_back),
                        new DismissDialogClickListener(7));
            }
        }

    }


    /**
     * Offline, this shows a retry dialog and changes nothing. Online, it starts the web logout and
     * then always clears the local session and closes the screen.
     */
    public static void logout(MyAccountActivity activity) {
        if (!app.common2.AppHelper.isNetworkConnected(activity)) {


            CustomDialog.showAlert(activity, "",
                    activity.getString(R.string.common_ui_alert_InternetConnection), activity.getString(R.string.alert_button_try_again),
                    new MyAccountDialogListener(activity, 1), activity.getString(R.string.alert_button_close), new DismissDialogClickListener(8));
        } else {
            AppHelper.trackAction(activity, activity.getString(R.string.omnitureMyAccount_LogOut));
            PermissionNotificationUtils.recordEvent(activity.getString(com.calberel.mobile.android.bootscommon.R.string.airshipLoginEventTagForLogOut));
            try {

                // Session cookies are copied first so the web logout request carries the current
                // session.
                SessionCookieHelper.copyCookiesToWebView();
                String urlPath = ShopUtils.lookupString("Login", "logoutUrl");
                Gigya gigya = LoginUtils.gigyaInstance;

                String uidString = PreferenceStore.getString(activity, "USER_UID");

                // logoutUrl is a format pattern that receives the stored USER_UID.
                urlPath = String.format(urlPath, uidString);
                String url = ShopUtils.lookupString("Shop", "Shop_domain_url") + urlPath;

                HashMap<String, String> configData = new HashMap<>();
                // The host of the full URL is used as the cookie domain. A malformed URL throws
                // here and is caught below.
                String logoutDomainForCustomCookie = new URL(url).getHost();
                activity.webFragment.loadUrl(url, configData, logoutDomainForCustomCookie, app.common2.AppHelper.buildCookieHeader(activity));
                activity.webFragment.pageListener = new ae_2((Object) activity, 6);
            } catch (Exception exception) {
                String tag = app.common2.AppHelper.TAG;
                StoreUtils.logErrorMessage(exception, OfferCodeActivity.class.getSimpleName());
            }
            // Runs right after the web load has started, not after it has finished.
            LoginUtils.performLogout(activity, Boolean.FALSE);
            SessionCookieHelper.clearAllSessions();
            activity.finish();
        }
    }

}
