/*
 * Shows a navigation drawer that opens at once, is locked against swiping and covers almost the
 * full screen width. The drawer holds a MenuFragment whose item clicks come back to
 * onMenuItemClick as a position number. Each position either starts an activity with a slide-up
 * animation, opens a web page through pageLoader, opens a GarteRen page when the stored
 * holding-page responses give an index, or opens login with extras that say where to go next. The
 * shop, prescription-order and TelreZa paths check the network first; when offline, they show a
 * dialog whose retry button calls the same method again with the same arguments. Back and the
 * toolbar close icon both return to the home menu item with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nornenix.flagship.android.app.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopWebActivity;
import com.google.android.material.navigation.NavigationView;
import com.calberel.android.application.offers.activity.TelreZaOnBoardingActivity;
import com.calberel.android.cui.Alert;
import com.calberel.android.cui.util.DeviceUtils;

import base.app.core.main.ui.helpers.result.ProductAnalytics;
import base.app.core.main.ui.screens.BaseActivity;
import base.app.core.main.ui.screens.account.login.LoginStateUtils;
import base.app.core.main.ui.screens.home.menu.MenuFragment;
import base.app.core.main.ui.screens.home.web.WebNavigationHelper;
import base.content.holding.pages.util.common.HoldingPageUtils;
import base.platform.lib.common.logging.LogUtils;
import base.platform.lib.common.messages.ToastHelper;
import base.platform.lib.common.navigation.ActivityNavigator;
import base.platform.lib.common.prefs.PreferenceStore;
import base.platform.lib.extras.launch.ActivityLauncher;
import base.platform.lib.extras.tools.PermissionUtils;
import base.platform.lib.extras.tools.SectionTracker;

import java.net.MalformedURLException;
import java.net.URL;

public class MoreMenuActivity extends BaseActivity implements MenuFragment.OnMenuItemClickListener {

    /**
     * Label of the first menu position in onMenuItemClick; the later positions are written there
     * as plain numbers.
     */
    public static final int DEFAULT_STATE = 0;


    public DrawerLayout drawerLayout = null;
    /**
     * Created in onCreate with this activity as its listener, so its item clicks arrive in
     * onMenuItemClick.
     */
    public MenuFragment menuFragment;
    public NavigationView navigationView;
    /**
     * Only assigned at the end of onCreate; the logged-in web branches of onMenuItemClick use it,
     * so they rely on onCreate having run.
     */
    public WebNavigationHelper pageLoader;

    /**
     * Does not call super, so this activity is not simply finished; an empty intent with
     * FLAG_ACTIVITY_CLEAR_TOP goes to ActivityNavigator under the home menu item's title instead.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityNavigator.navigateTo(this, getString(R.string.home_menu_item), intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout must be set before the findViewById calls below, or they find no
        // views.
        setContentLayout(R.layout.activity_menu, R.layout.toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The two string resources are the toggle's accessibility descriptions for opening and
        // closing the drawer.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open_menu,
                R.string.close_menu) {
        };

        // With the drawer indicator disabled, the toggle passes toolbar navigation clicks to this
        // listener instead of toggling the drawer, so the close icon acts as back.
        mDrawerToggle.setToolbarNavigationClickListener(view -> onBackPressed());

        mDrawerToggle.setDrawerIndicatorEnabled(false);
        // The usual menu indicator is replaced by a close icon, which matches the back behaviour
        // above.
        mDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_menu_close);

        drawerLayout.addDrawerListener(mDrawerToggle);

        // Brings the toolbar icon in line with the drawer's current state after the settings
        // above.
        mDrawerToggle.syncState();
        navigationView = (NavigationView) findViewById(R.id.drawerPane);

        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        menuFragment = new MenuFragment();
        // The listener is set before the transaction commits, so no click can reach the fragment
        // without this activity receiving it.
        menuFragment.listener = this;
        mFragmentTransaction.add(R.id.menu_container, menuFragment);
        mFragmentTransaction.commit();
        // Locking only stops the user from swiping or tapping the drawer open or shut; the
        // openDrawer call below still opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Let the drawer cover almost the whole screen width.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) navigationView.getLayoutParams();
        // The cast truncates, so on a screen 1080 px wide the drawer gets 1080 × 0.99 = 1069.2,
        // stored as 1069 px.
        params.width = (int) (metrics.widthPixels * 0.99f);
        navigationView.setLayoutParams(params);
        drawerLayout.openDrawer(Gravity.START);
        pageLoader = new WebNavigationHelper(MoreMenuActivity.this);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 4 is handled; any other code stops after the superclass call.
        if (requestCode != 4) {
            return;
        }
        boolean locationAccepted = PermissionUtils.isGranted(permissions);
        if (locationAccepted) {
            ToastHelper.show(getString(R.string.gps_permission_enabled_message_from_settings), null, null, null, null);
            ToastHelper.show(getString(R.string.now_you_cannot_use_gps_for_browsing_nearby_stores), null, null, null, null);
        } else {
            // When the helper reports that no rationale should be shown, the hint toast appears
            // only once, because the GPS_NEVER_ASK_AGAIN flag is read first and set to true right
            // after.
            if (!PermissionUtils.shouldShowRationale(this, permissions)) {
                if (!PreferenceStore.getBoolean(this, "GPS_NEVER_ASK_AGAIN", Boolean.FALSE)) {
                    ToastHelper.show(getString(R.string.allow_at_least_one_permission_enable_gps), null, null, null, null);
                }
                PreferenceStore.putBoolean(this, "GPS_NEVER_ASK_AGAIN", true);
            } else {
                ToastHelper.show(getString(R.string.permission_has_been_denied), null, null, null, null);
            }
            // Both denial branches end with these two toasts.
            ToastHelper.show(getString(R.string.gps_permission_is_disabled), null, null, null, null);
            ToastHelper.show(getString(R.string.please_enable_gps_from_settings), null, null, null, null);
        }
        // Runs for both the granted and the denied outcome, each time with an empty intent.
        ProductAnalytics.handleResult(this, new Intent());
    }

    @Override
    public void onMenuItemClick(int position, View view) {
        // Built on every click but only used by the branches that start an activity directly
        // (positions 0, 1, 2, 3, 7 and 11).
        Bundle bundle = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.slide_up_anim, R.anim.no_animation).toBundle();
        // Any position without a case, 6 included, does nothing.
        switch (position) {
            case DEFAULT_STATE:
                startActivityWithBundle(bundle, getString(R.string.health_and_care_menu_item), HelpAndContactActivity.class);
                break;
            case 1:
                startActivityWithBundle(bundle, getString(R.string.about_menu_item), AboutActivity.class);
                break;
            case 2:
                startActivityWithBundle(bundle, getString(R.string.terms_and_conditions_menu_item), TermsAndConditionsActivity.class);
                break;
            case 3:
                openShopUrl(bundle, getString(R.string.shop_menu_item), ShopWebActivity.class);
                break;
            case 4:
                // A logged-in user goes straight to MyAccountActivity; a guest gets login with the
                // account and menu flags set to true and the redirect flag set to false.
                if (LoginStateUtils.isLoggedIn()) {
                    startActivityWithBundle(bundle, getString(R.string.store_locator_menu_item), MyAccountActivity.class);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(LoginStateUtils.LOGIN_FLAG_ACCOUNT, true);
                    intent.putExtra(LoginStateUtils.LOGIN_FLAG_MENU, true);
                    intent.putExtra(LoginStateUtils.LOGIN_FLAG_REDIRECT, false);

                    ActivityNavigator.openLogin(this, intent);
                }
                break;
            case 5:
                // The index is looked up under the key "SHOP" in the stored holding-page
                // responses; -1 leads to the web-page fallback.
                int shopGarteRenIndex = HoldingPageUtils.getGarteRenIndex("SHOP", PreferenceStore.getString(getApplicationContext(), "HOLDING_PAGE_RESPONCES"));
                if (shopGarteRenIndex != -1) {
                    Intent tempintent = new Intent();
                    tempintent.putExtra("HEADER_TEXT", getString(R.string.my_favorites));
                    ActivityNavigator.openGarteRen(this, tempintent, shopGarteRenIndex);

                } else {
                    // The URL is the first config value followed directly by the second, with no
                    // separator added between them.
                    String url = new StringBuilder()
                            .append(DeviceUtils.getConfigValue("HamburgerMenu", "My_Favorites"))
                            .append(DeviceUtils.getConfigValue("Shop", "Hamburger_favourite"))
                            .toString();
                    String headerText = getString(R.string.my_favorites);
                    if (LoginStateUtils.isLoggedIn()) {
                        // A guest instead gets login with the header text and the URL, the URL
                        // being carried under the COOKIE_DOMAIN key.
                        pageLoader.openWebPage("", url, true, false, false, false);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("HEADER_TEXT", headerText);

                        intent.putExtra("COOKIE_DOMAIN", url);
                        ActivityNavigator.openLogin(this, intent);
                    }
                }
                break;
            case 7:
                openPrescriptionOrder(bundle, getString(R.string.shop_menu_item), ShopWebActivity.class);
                break;
            case 8:
                // When there is no index for "ADVANTAGE_CARD", openTelreZa decides between
                // onboarding and the card screen.
                int knowMoreGarteRenIndex = HoldingPageUtils.getGarteRenIndex("ADVANTAGE_CARD", PreferenceStore.getString(this, "HOLDING_PAGE_RESPONCES"));
                if (knowMoreGarteRenIndex != -1) {
                    Intent tempintent = new Intent();
                    ActivityNavigator.openGarteRen(this, tempintent, knowMoreGarteRenIndex);
                } else {
                    openTelreZa(this);
                }
                break;
            case 9:
                // The header text here is a fixed English string and not a string resource.
                int apmntGarteRenIndex = HoldingPageUtils.getGarteRenIndex("SHOP_APPMNT", PreferenceStore.getString(this, "HOLDING_PAGE_RESPONCES"));
                if (apmntGarteRenIndex != -1) {
                    Intent tempintent = new Intent();
                    tempintent.putExtra("HEADER_TEXT", "Appointment booking");
                    ActivityNavigator.openGarteRen(this, tempintent, apmntGarteRenIndex);
                } else {
                    if (LoginStateUtils.isLoggedIn()) {
                        String url = new StringBuilder()
                                .append(DeviceUtils.getConfigValue("HamburgerMenu", "My_Appointments"))
                                .append(DeviceUtils.getConfigValue("HamburgerMenu", "Hamburger_Appointments"))
                                .toString();
                        // The loading toast is shown after the page is requested, while case 10
                        // shows its toast before.
                        pageLoader.openWebPage("", url, true, false, false, false);
                        String headerText = getString(R.string.loading_with_upto_3_lines);
                        ToastHelper.show(headerText, null, null, null, null);
                    } else {
                        // The guest path builds its URL from the Appointment config, not the
                        // HamburgerMenu values used for logged-in users, and also sets the
                        // appointment login flag.
                        String url = new StringBuilder()
                                .append(DeviceUtils.getConfigValue("Appointment", "Web_URL"))
                                .append(DeviceUtils.getConfigValue("Appointment", "Appointment_CMC"))
                                .toString();
                        Intent intent = new Intent();
                        intent.putExtra("HEADER_TEXT",
                                "Appointment booking");

                        intent.putExtra(LoginStateUtils.LOGIN_FLAG_APPOINTMENT, true);
                        intent.putExtra("COOKIE_DOMAIN", url);
                        ActivityNavigator.openLogin(MoreMenuActivity.this, intent);
                    }
                }
                break;
            case 10:
                // Uses the same "SHOP" key as case 5, so both positions reach the same GarteRen
                // index and differ only in the header text.
                int myOrderGarteRenIndex = HoldingPageUtils.getGarteRenIndex("SHOP", PreferenceStore.getString(this, "HOLDING_PAGE_RESPONCES"));
                if (myOrderGarteRenIndex != -1) {
                    Intent tempintent = new Intent();
                    tempintent.putExtra("HEADER_TEXT", getString(R.string.my_orders));
                    ActivityNavigator.openGarteRen(this, tempintent, myOrderGarteRenIndex);

                } else {
                    String url = new StringBuilder()
                            .append(DeviceUtils.getConfigValue("Account", "AccountOrders"))
                            .append(DeviceUtils.getConfigValue("HamburgerMenu", "Hamburger_Orders"))
                            .toString();
                    if (LoginStateUtils.isLoggedIn()) {
                        String headerText = getString(R.string.loading_three_lines);
                        ToastHelper.show(headerText, null, null, null, null);
                        // The flags differ from cases 5 and 9: here the second argument is false
                        // and the fifth is true.
                        pageLoader.openWebPage("", url, false, false, true, false);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("HEADER_TEXT", getString(R.string.my_orders));

                        intent.putExtra("COOKIE_DOMAIN", url);
                        ActivityNavigator.openLogin(this, intent);

                    }
                }
                break;
            case 11:
                startActivityWithBundle(bundle, getString(R.string.app_settings), AppSettingsActivity.class);
                break;

        }
    }

    /**
     * The section is set to 5 and the card number is read before the network check, and a retry
     * from the dialog repeats both steps.
     */
    public void openTelreZa(Context context) {
        SectionTracker.setSection(5);
        String telreZaNumber = ActivityNavigator.getCardNumber();
        if (!LogUtils.isNetworkAvailable(context)) {

            Alert.showCustomDialog(MoreMenuActivity.this,
                    "",
                    getString(R.string.your_unable_to_connet_internet_message),
                    getString(R.string.retry),
                    (dialog, which) -> openTelreZa(context),
                    getString(R.string.cancel),
                    (dialog, which) -> dialog.dismiss());

        } else {
            // TextUtils.isEmpty treats both null and "" as no card: the stored card number is
            // cleared and onboarding is started with 14 and the flags for the hamburger menu, not
            // from ISM card, and from More.
            if (TextUtils.isEmpty(telreZaNumber)) {
                HoldingPageUtils.storeCardNumber(this, "");
                Intent intent = TelreZaOnBoardingActivity.createIntent(14);
                ActivityLauncher.configureIntent(this, intent);
                intent.putExtra("IS_HAMBURGER_MENU_OPEN", true);
                intent.putExtra("isFromISMCard", false);
                intent.putExtra("isFromMore", true);
                ActivityNavigator.navigateTo(context, context.getString(R.string.advantage_card_menu_item), intent);

            } else {
                // With a card number present, the card screen is opened with an empty intent.
                Intent targetIntent = new Intent();
                ActivityNavigator.navigateTo(context, context.getString(R.string.my_advantage_card), targetIntent);
            }
        }
    }

    /**
     * Starts the target class explicitly with the slide-up options bundle; the title argument is
     * not read.
     */
    public final void startActivityWithBundle(Bundle bundle, String title, Class<?> target) {
        Intent intent = new Intent(this, target);

        startActivity(intent, bundle);
    }

    /**
     * When offline, the retry button calls this method again with the same bundle, title and
     * target, so the dialog can repeat until the network is back or the user cancels.
     */
    public final void openPrescriptionOrder(final Bundle bundle, final String title, final Class<?> target) {
        if (!LogUtils.isNetworkAvailable(this)) {

            Alert.showCustomDialog(MoreMenuActivity.this,
                    "",
                    getString(R.string.your_unable_to_connet_internet_message),
                    getString(R.string.retry),
                    (dialog, which) -> openPrescriptionOrder(bundle, title, target),
                    getString(R.string.cancel),
                    (dialog, which) -> dialog.dismiss());

        } else {
            Intent intent = new Intent(this, target);

            try {
                final URL webURL = new URL(DeviceUtils.getConfigValue("HealthAndPharmacy", "Default_Order_Prescription_url"));
                intent.putExtra("WEB_URL", webURL.toString());
                intent.putExtra("COOKIE_SET", true);
                intent.putExtra("COOKIE_DOMAIN", webURL.getHost());

                startActivity(intent, bundle);

            } catch (MalformedURLException e) {
                // A malformed config URL starts nothing and gives the user no message; it is only
                // logged in debug builds.
                if (LogUtils.DEBUG)
                    Log.e("navigate to shop link", "" + e.toString());
            }
        }
    }

    /**
     * Follows the same steps as openPrescriptionOrder but reads the Shop Default_shop_url config
     * value.
     */
    public final void openShopUrl(final Bundle bundle, final String title, final Class<?> target) {
        if (!LogUtils.isNetworkAvailable(this)) {

            Alert.showCustomDialog(MoreMenuActivity.this,
                    "",
                    getString(R.string.your_unable_to_connet_internet_message),
                    getString(R.string.retry),
                    (dialog, which) -> openShopUrl(bundle, title, target),
                    getString(R.string.cancel),
                    (dialog, which) -> dialog.dismiss());


        } else {
            Intent intent = new Intent(this, target);

            try {
                final URL webURL = new URL(DeviceUtils.getConfigValue("Shop", "Default_shop_url"));
                intent.putExtra("WEB_URL", webURL.toString());
                intent.putExtra("COOKIE_SET", true);
                intent.putExtra("COOKIE_DOMAIN", webURL.getHost());

                startActivity(intent, bundle);

            } catch (MalformedURLException e) {
                // As in openPrescriptionOrder, a bad URL only leads to a log entry in debug
                // builds.
                if (LogUtils.DEBUG)
                    Log.e("navigate to shop link", "" + e.toString());
            }
        }
    }


}
