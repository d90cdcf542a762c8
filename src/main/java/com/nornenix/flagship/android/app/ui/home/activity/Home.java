/*
 * Runs the home screen. On creation it records the launch intent and timer, hands deep links off
 * early, syncs the notification setting, refreshes presenter data and builds the toolbar in the
 * classic or redesigned layout. It then checks the stored login time against the configured
 * session limits and schedules an MFA check two seconds later. While alive it is registered on
 * EventBus and reacts to numbered IEvent IDs by showing session dialogs, loading logout or shop
 * pages into the inherited web manager, or reloading home data once the cached fetch has aged. The
 * resumeNeeded flag and the inherited refreshPending/redesignPending flags carry deferred work
 * from onCreate and onResume into later toolbar setup.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.deviceregistration.events.IEvent;
import com.nornenix.flagship.android.app.ui.AppStart;
import com.nornenix.flagship.android.app.utils.UrbanAirShipReceiver;
import com.calberel.android.cui.util.DeviceUtils;

import mobile.common.lib.state.holder.AppStateHolder;
import mobile.common.lib.tracking.pages.PageNames;
import modules.framework.base.common.logging.LogUtils;
import modules.framework.base.common.navigation.ActivityNavigator;
import com.calberel.android.application.model.PreferenceStore;
import mobile.device.app.android.settings.notifications.HoldingPageUtils;
import mobile.shop.app.android.core.events.AirShipEvent;
import mobile.shop.app.android.core.services.analytics.ProductAnalytics;
import mobile.shop.app.android.core.services.mfa.MfaSessionHelper;
import modules.retail.mobile.android.app.timing.TimerUtils;
import mobile.shop.app.android.core.ui.home.cards.airship.UrbanAirShipFragment;
import mobile.shop.app.android.core.ui.home.presenter.main.HomePresenter;
import mobile.shop.app.android.core.ui.home.screen.BackPressCallback;
import com.calberel.android.framework.ui.BaseActivity;
import mobile.shop.app.android.core.ui.home.screen.DefaultShopListener;
import mobile.shop.app.android.core.ui.home.screen.LogoutUrlListener;
import mobile.shop.app.android.core.ui.home.screen.MfaLogoutRunnable;
import mobile.shop.app.android.core.ui.home.screen.SetupToolbarRedesignRunnable;
import mobile.shop.app.android.core.ui.home.screen.SetupToolbarRunnable;
import mobile.shop.app.android.core.ui.login.mfa.MfaSession;
import mobile.shop.app.android.core.ui.login.state.LoginStateUtils;
import mobile.shop.app.android.core.ui.offers.list.OffersFragment;
import mobile.shop.app.android.core.ui.offers.session.SessionCounter;

import de.greenrobot.event.EventBus;

import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class Home extends BaseActivity {

    public static final int NO_FLAGS = 0;

    /**
     * Most recent intent delivered to the activity; set in onCreate and replaced in onNewIntent
     * before the deep-link check.
     */
    public Intent launchIntent;
    public FrameLayout contentFrame;
    /**
     * Read from the launch extras in onCreate; when true, checkMfaLogin does not set MFA_CHECK, so
     * the check runs again on a later launch.
     */
    public boolean isFromDeepLink;
    /**
     * Timer taken from the BTT_TIMER extra; started in onStart and resumed in every onResume.
     */
    public Timer bttTimer;
    /**
     * True from the start of onCreate until the first onPause or onResume clears it, and cleared
     * at once when a deep link is handled; it makes the first onResume do only refreshHome.
     */
    public boolean resumeNeeded;

    /**
     * When the offers fragment is showing, back returns to the home layout by hiding the up arrow
     * and rebuilding the redesigned toolbar; otherwise the activity finishes with both transition
     * animations set to 0 so it closes without animation.
     */
    public final void navigateBack(Bundle bundle) {
        if (isOffersFragmentVisible()) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowHomeEnabled(false);
            }
            setupToolbarRedesign(bundle);
        } else {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Runs 2 seconds after onCreate and again after a qualifying 80045 event; the full branch
     * needs a logged-in user, MFA enabled in config and MFA_CHECK not yet stored.
     */
    public final void checkMfaLogin() {
        String mfaEnable = DeviceUtils.getConfigValue("Login", "MFAEnabled");
        boolean isMfaChecked = PreferenceStore.getBoolean(this, "MFA_CHECK");

        if (LoginStateUtils.isLoggedIn() && !isMfaChecked && "true".equalsIgnoreCase(mfaEnable)) {
            try {
                // The MFA session begun here is ended in the catch block, which every path through
                // this try reaches.
                MfaSession.begin();

                // The configured logout template is filled with the session token by String.format
                // and then prefixed with the shop domain; a malformed result makes new URL throw,
                // which lands in the same catch.
                String logoutUrl = String.format(
                        DeviceUtils.getConfigValue("Login", "logoutUrl"),
                        LoginStateUtils.getSessionToken(this)
                );
                String fullLogoutUrl = DeviceUtils.getConfigValue("Shop", "Shop_domain_url") + logoutUrl;

                new HashMap<String, String>();
                new URL(fullLogoutUrl).getHost();
                ProductAnalytics.createHeaders(this, false, false);

                // no logout request is issued here; the session is always reset in the handler below
                throw new NullPointerException();
            } catch (Exception e) {
                // The catch always resets login: it logs the exception, marks the user logged out,
                // ends the MFA session and posts MfaLogoutRunnable to the UI thread.
                DeviceUtils.logException(e, MfaSessionHelper.class.getSimpleName());
                LoginStateUtils.setLoginState(this, Boolean.FALSE);
                MfaSession.end();
                runOnUiThread(new MfaLogoutRunnable(this));
                // A deep-link launch leaves MFA_CHECK unset, so the next normal launch repeats the
                // check.
                if (!isFromDeepLink) {
                    PreferenceStore.putBoolean(this, "MFA_CHECK", true);
                }
            }

        } else if (mfaEnable.equalsIgnoreCase("true")) {
            // Reached when MFA is enabled but the user is logged out or already checked, so the
            // flag is stored without a logout.
            PreferenceStore.putBoolean(this, "MFA_CHECK", true);
        }
    }

    /**
     * Returns false when no fragment is registered under "offers_fragment" as well as when it is
     * added but hidden.
     */
    public final boolean isOffersFragmentVisible() {
        OffersFragment offersFragment =
                (OffersFragment) getSupportFragmentManager().findFragmentByTag("offers_fragment");
        return (offersFragment != null && offersFragment.isVisible());
    }

    /**
     * A logged-in user is tagged "Existing" and sent to the for-user login flow with deep-link and
     * home markers; anyone else gets the new-user login flow with a fresh "Ntv Login" timer.
     */
    public void launchLogin(){
        if (LoginStateUtils.isLoggedIn()) {
            PreferenceStore.putString(this, "user_type", "Existing");
            Intent intent = new Intent();
            intent.putExtra("isFromDeeplink", true);
            intent.putExtra("isFromHome", true);
            ActivityNavigator.startLoginForUser(this,intent);

        } else {
            Intent loginIntent = new Intent();
            loginIntent.putExtra(LoginStateUtils.EXTRA_LOGIN_FLOW, true);
            loginIntent.putExtra(LoginStateUtils.EXTRA_NEW_USER, true);
            loginIntent.putExtra("BTT_TIMER", TimerUtils.createTimer("Ntv Login"));
            ActivityNavigator.startLogin(this, loginIntent);
        }
    }

    /**
     * Same split as launchLogin, but logged-out users get a login flow flagged for checkout with
     * profile setup skipped.
     */
    public void launchRegistration(){
        if (LoginStateUtils.isLoggedIn()) {
            PreferenceStore.putString(this, "user_type", "Existing");
            Intent intent = new Intent();
            intent.putExtra("isFromDeeplink", true);
            intent.putExtra("isFromHome", true);
            ActivityNavigator.startRegistrationForUser(this,intent);
        } else {
            Intent loginIntent = new Intent();
            loginIntent.putExtra(LoginStateUtils.EXTRA_LOGIN_FLOW, true);
            loginIntent.putExtra(LoginStateUtils.EXTRA_CHECKOUT, true);
            loginIntent.putExtra(LoginStateUtils.EXTRA_SKIP_PROFILE, true);
            ActivityNavigator.startLogin(this, loginIntent);
        }
    }

    /**
     * Stores the redesign switch from config in the inherited homeRedesignEnabled field before
     * choosing a layout; both layouts run initContent first.
     */
    public final void setupToolbar(Bundle bundle) {
        homeRedesignEnabled = Boolean.parseBoolean(DeviceUtils.getConfigValue("HomeRedesign", "HomePageRedesignEnabled"));
        if (homeRedesignEnabled) {
            initContent(bundle);
            setupToolbarRedesign(bundle);
        } else {
            initContent(bundle);
            // The classic layout clears the presenter callback, tracks the HOME page and shows the
            // custom toolbar view with no logo, title or insets.
            getPresenter().setCallback(null);
            ProductAnalytics.tracker.trackPage(PageNames.HOME);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle("");
            }
            if (toolbar != null) {
                toolbar.findViewById(R.id.v_custom_toolbar).setVisibility(View.VISIBLE);
            }
            if (toolbar != null) {
                toolbar.setLogo(null);
                toolbar.setTitle("");
                toolbar.setContentInsetsRelative(0, 0);
                setHeaderVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
            }
            // The runnable is posted to the current looper only while the activity is alive, so it
            // runs after this layout pass.
            if (!isFinishing() && !isDestroyed()) {
                new Handler().post(new SetupToolbarRunnable(this));
            }
        }
        // Applies redesign state that onResume deferred through refreshPending, then clears both
        // flags so it is applied once.
        if (refreshPending || redesignPending) {
            applyRedesignState(homeRedesignEnabled);
            refreshPending = false;
            redesignPending = false;
        }
    }

    /**
     * Hides the custom toolbar view and sets the back-header logo, then posts the rest of the
     * setup with the bundle; navigateBack calls this even when the redesign switch is off.
     */
    public void setupToolbarRedesign(Bundle bundle) {
        if (toolbar != null) {
            toolbar.findViewById(R.id.v_custom_toolbar).setVisibility(View.GONE);
        }
        if (toolbar != null) {
            toolbar.setContentInsetsRelative(0, 0);
            toolbar.setLogo(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_logo_back_header));
        }
        setHeaderVisibility(View.GONE);
        if (!isFinishing() && !isDestroyed()) {
            new Handler().post(new SetupToolbarRedesignRunnable(this, bundle));
        }
    }

    /**
     * Puts the toolbar back into the offers state: visible, titled with the offers text and
     * showing the up arrow.
     */
    public void restoreOffersView() {
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitle(getString(R.string.nav_text_offers));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        UrbanAirShipFragment urbanAirShipFragment = (UrbanAirShipFragment) getSupportFragmentManager()
                .findFragmentByTag("urban_air_ship");

        // Marking the fragment restored and invalidating the options menu makes the menu be
        // rebuilt for it.
        if (urbanAirShipFragment != null) {
            urbanAirShipFragment.restored = true;
            invalidateOptionsMenu();
        }
    }

    /**
     * Back clears the shared app state. Registered back callbacks handle it when enabled; otherwise
     * every activity in this task affinity finishes.
     */
    @Override
    public void onBackPressed() {
        AppStateHolder.state = null;
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            super.onBackPressed();
        } else {
            ActivityCompat.finishAffinity(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the first onResume treats this as a fresh start unless a
        // deep link clears it.
        resumeNeeded = true;
        super.onCreate(savedInstanceState);
        // Registered before the deep-link check, so events arrive even when onCreate returns
        // early; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        launchIntent = getIntent();
        contentFrame = findViewById(R.id.contentFrame);
        bttTimer = getIntent().getParcelableExtra("BTT_TIMER");
        if(launchIntent.getExtras() != null)
            isFromDeepLink = launchIntent.getExtras().getBoolean("isFromDeepLink");
        // A handled deep link skips all home setup, including the MFA check and back callbacks.
        if (handleDeepLink(launchIntent)) {
            resumeNeeded = false;
            return;
        }
        boolean notificationFlag = PreferenceStore.getBoolean(this, "notification_flag");
        boolean isNotificationFlagEnabled = NotificationManagerCompat.from (this).areNotificationsEnabled ();
        // Re-syncs only when the stored flag and the system notification setting disagree.
        if(notificationFlag != isNotificationFlagEnabled)
            HoldingPageUtils.syncNotificationState(this, NotificationManagerCompat.from(this).areNotificationsEnabled(), true);

        getPresenter().refreshData();

        Bundle extras = getIntent().getExtras();
        // A start from app launch sets four launch flags true; any other start sets three of them
        // false and leaves the ad-card flag as it was.
        if (extras != null) {
            boolean isFromAppStart = extras.getBoolean("IS_FROM_APP_START", false);
            if (isFromAppStart) {
                PreferenceStore.putBoolean(getApplication(), "app_launch", true);
                PreferenceStore.putBoolean(getApplication(), "app_launch_card_anim", true);
                PreferenceStore.putBoolean(getApplication(), "app_launch_promo_banner", true);
                PreferenceStore.putBoolean(getApplication(), "app_launch_ad_card_app_home", true);
            }else {
                PreferenceStore.putBoolean(getApplication(), "app_launch", false);
                PreferenceStore.putBoolean(getApplication(), "app_launch_card_anim", false);
                PreferenceStore.putBoolean(getApplication(), "app_launch_promo_banner", false);
            }
        }

        setupToolbar(getIntent().getExtras());

        // The session check subtracts refreshTimeOut from sessionTimeOut. For example, 3600 and
        // 600 give 3000 seconds, so a login 3100 seconds ago shows the expiry dialog.
        if (LoginStateUtils.isLoggedIn() && LogUtils.isSessionValid(this)) {

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            long currentTime = System.currentTimeMillis();
            long gigyaStartTime = 0;

            String gigyaLogInTime = PreferenceStore.getString(this, "USER_FIRST_LOGIN_TIME", "");
            if (!TextUtils.isEmpty(gigyaLogInTime)) {
                try {
                    // If parsing fails the start time stays 0, so the elapsed seconds equal the
                    // whole epoch time and the dialog is shown.
                    gigyaStartTime = format.parse(gigyaLogInTime).getTime();
                } catch (ParseException e) {
                    DeviceUtils.logException(e, getClass().getSimpleName());
                }

                // subtracting refresh time out from session time out
                long refreshTimeOut = Long.parseLong(DeviceUtils.getConfigValue("Login", "sessionTimeOut"))
                        - Integer.parseInt(DeviceUtils.getConfigValue("Login", "refreshTimeOut"));

                //show login dialog
                if (((currentTime - gigyaStartTime) / 1000L) >= refreshTimeOut) {
                    LoginStateUtils.showLoginDialog(this, getString(R.string.session_expired_dialog_message),
                            LoginStateUtils.getSessionToken(this), false, false, false, false, true, false);
                }
            } else {
                //show login dialog
                LoginStateUtils.showLoginDialog(this, getString(R.string.session_expired_dialog_message),
                        LoginStateUtils.getSessionToken(this), false, false, false,false, true, false);
            }
        }

        // Delayed 2000 ms on the main-thread handler, after the toolbar and session dialog are set
        // up.
        new Handler().postDelayed(this::checkMfaLogin, 2000);

        // API 33 and later register BackPressCallback with the platform dispatcher; older versions
        // add an always-enabled callback tied to this activity's lifecycle that calls
        // navigateBack.
        if (Build.VERSION.SDK_INT >= 33) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, new BackPressCallback(this));
        } else {
            OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
            OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    navigateBack(getIntent().getExtras());
                }
            };

            onBackPressedDispatcher.addCallback(this, onBackPressedCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus subscriber for IEvent; with EventBus's default mode it runs on the posting thread,
     * which is why the toolbar work in the 80045 branch goes through runOnUiThread. Event 80033 is
     * ignored.
     */
    public void onEvent(IEvent event) {
        if(event.getEventID() == 80033) {
            return;
        }
        if (event.getEventID() == 80038) {
            // Event 80038 carries "time,token" as one string; a payload without a comma makes
            // arr[1] throw.
            String gigyaSessionDetails = (String) event.getEventObject();
            String[] arr = gigyaSessionDetails.split(",");
            String gigyaStrTime = arr[0];
            String gigyaSessionToken = arr[1];
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

            long gigyaStartTime = 0;
            long gigyaEndTime = 0;

            String gigyaLogInTime = PreferenceStore.getString(this, "USER_FIRST_LOGIN_TIME", "");
            // Both the event time and the stored first-login time must be non-empty; otherwise
            // nothing happens.
            if (!TextUtils.isEmpty(gigyaStrTime) && !TextUtils.isEmpty(gigyaLogInTime)) {
                try {
                    // If the event time fails to parse, both stay 0 and the difference is 0. If
                    // only the login time fails, start is reset to 0 and the difference becomes
                    // the full event time.
                    gigyaEndTime = format.parse(gigyaStrTime).getTime();
                    gigyaStartTime = format.parse(gigyaLogInTime).getTime();
                } catch (ParseException e) {
                    LogUtils.logError("validateSession", "LOGIN", e.toString());
                    gigyaStartTime = 0;
                }

                String str = DeviceUtils.getConfigValue("Login", "sessionTimeOut");
                long sessionTimeOut = Long.parseLong(str);

                String refresh = DeviceUtils.getConfigValue("Login", "refreshTimeOut");
                long refreshTimeOut = sessionTimeOut - Integer.parseInt(refresh);

                long timeStampDiff = (gigyaEndTime - gigyaStartTime) / 1000L;
                if (LogUtils.debugEnabled) {
                    Log.e("LOGIN", " *********** TIME DIFF ********** "
                            + gigyaEndTime + " " + gigyaStartTime + " " + refreshTimeOut + " " + timeStampDiff);
                }
                long expiryTime = 0;
                try {
                    // A missing or non-numeric stored expiry is caught and treated as 0, which
                    // turns off the second condition.
                    expiryTime = Long.valueOf(PreferenceStore.getString(getApplicationContext(), "GIGYA_EXPIRE_TIME"));
                } catch (Exception e) {
                    DeviceUtils.logException(e, AppStart.class.getSimpleName());
                    expiryTime = 0;
                }

                // The refresh dialog shows when elapsed time is inside the refresh window or a
                // stored expiry differs from sessionTimeOut. For example, with limits 3600 and
                // 600, elapsed 3200 qualifies but 3700 does not.
                if ((timeStampDiff >= refreshTimeOut && timeStampDiff < sessionTimeOut) || (expiryTime != 0 && expiryTime != sessionTimeOut)) {
                    if (LogUtils.debugEnabled) {
                        Log.e("LOGIN", " *********** TIME DIFF 1 ********** "
                                + gigyaEndTime + " " + gigyaStartTime + " " + refreshTimeOut + " " + timeStampDiff);
                    }
                    LoginStateUtils.showSessionDialog(this, getString(R.string.session_refresh_dialog_message),
                            gigyaSessionToken, false, gigyaStrTime,false);
                }
            }

        } else if (event.getEventID() == 80034) {
            // Event 80034 loads the logout URL into the web manager with spinner and dialog turned
            // off; LogoutUrlListener is then attached, and failures are only logged.
            try {
                MfaSession.begin();
                String logOutUrl = String.format(DeviceUtils.getConfigValue("Login", "logoutUrl"),
                        LoginStateUtils.getSessionToken(this));
                String url = DeviceUtils.getConfigValue("Shop", "Shop_domain_url") + logOutUrl;
                webManager.setBooleanProperty("showSpinner", false);
                webManager.setBooleanProperty("showDialog", false);
                Map<String, String> str = new HashMap<>();
                String domain = new URL(url).getHost();
                webManager.loadUrl(url, str, domain, ProductAnalytics.createHeaders(this, false, false));
                webManager.urlListener = new LogoutUrlListener(this);
            } catch (Exception e) {
                LogUtils.logError("loadLogOutUrlHome", "LOGIN", e.toString());
            }
        } else if (event.getEventID() == 80039) {
            // Event 80039 loads the configured default shop URL the same way and attaches
            // DefaultShopListener; a malformed URL is logged only.
            try {
                URL shopUrl = new URL(DeviceUtils.getConfigValue("Shop", "Default_shop_url"));
                webManager.setBooleanProperty("showSpinner", false);
                webManager.setBooleanProperty("showDialog", false);
                Map<String, String> str = new HashMap<>();
                String domain = shopUrl.getHost();
                webManager.loadUrl(shopUrl.toString(), str, domain, ProductAnalytics.createHeaders(this, false, false));
                webManager.urlListener = new DefaultShopListener(this);
            } catch (Exception e) {
                LogUtils.logError("loadWebLinkUrl", "LOGIN", e.toString());
            }
        } else if (event.getEventID() == 80045) {
            HomePresenter presenter = getPresenter();
            // A non-zero stored fetch time means home data was fetched before; only then can it
            // expire.
            boolean cacheExists = PreferenceStore.getLong(presenter.getApplication(), "previous_fetch_time") != 0;
            boolean expired = false;
            if (cacheExists) {
                long previousFetchTime = System.currentTimeMillis() - PreferenceStore.getLong(presenter.getContext(), "previous_fetch_time");
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // Default timeout is 300 seconds, used when the config value is absent or not an
                // integer.
                int loadTime = 5 * 60;
                try {
                    loadTime = Integer.parseInt(DeviceUtils.getConfigValue("HomeRedesign", "HomePageTimeout"));
                } catch (Exception e) {
                    // keep the default timeout
                }
                // Compares milliseconds. For example, 300 seconds converts to 300000 ms, so a
                // fetch 400000 ms ago is expired.
                expired = previousFetchTime > timeUnit.convert(loadTime, TimeUnit.SECONDS);
            }
            // The static receiver flag forces one full refresh and is cleared here, so it is used
            // once.
            if (expired || UrbanAirShipReceiver.notificationsEnabled) {
                UrbanAirShipReceiver.notificationsEnabled = false;
                getPresenter().reloadData();
                final Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    // Marks the bundle handed to setupToolbar as not from app start.
                    bundle.putBoolean("IS_FROM_APP_START", false);
                }
                runOnUiThread(() -> setupToolbar(bundle));
                checkMfaLogin();

            } else
                getPresenter().reloadData();
       }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Stored before the deep-link check so launchIntent always holds the newest intent.
        launchIntent = intent;
        super.onNewIntent(intent);
        // Clears the shared state as back and onResume do; a handled deep link then skips the data
        // refresh.
        AppStateHolder.state = null;
        if (handleDeepLink(intent)) {
            return;
        }
        getPresenter().refreshData();
    }

    /**
     * Every item is reported as consumed; only the home/up item navigates.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateBack(getIntent().getExtras());
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // After any pause, resumes skip the first-start branch and take the offers or refresh
        // paths.
        resumeNeeded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets the session counter and clears the shared app state before timing
        // resumes.
        SessionCounter.count = 0;
        AppStateHolder.state = null;

        TimerUtils.resumeTimer(bttTimer);
        boolean needsRefresh = false;
        // Only one branch runs: first start refreshes home, otherwise a visible offers fragment is
        // restored; either one returns early.
        if (resumeNeeded) {
            needsRefresh = true;
            refreshHome();
            resumeNeeded = false;
        } else if (isOffersFragmentVisible()) {
            needsRefresh = true;
            restoreOffersView();
        }
        if (needsRefresh) {
            return;
        }

        //UPDATE HOME DATA OR ADAPTER
        refreshHome();

        // In the foreground, data refreshes and the redesign applies now. After a return from
        // background, refreshPending defers it to the next setupToolbar, and the background flags
        // are reset or set.
        if(!PreferenceStore.getBoolean(getPresenter().getContext(), "is_app_in_background")){
            getPresenter().refreshData();
            applyRedesignState(homeRedesignEnabled);
        }else {
            refreshPending = true;
            PreferenceStore.putBoolean(getPresenter().getContext(), "is_app_in_background", false);
            PreferenceStore.putBoolean(getPresenter().getApplication().getApplicationContext(), "app_from_background", true);
            PreferenceStore.putBoolean(getApplication(), "app_launch_promo_banner_background", true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        TimerUtils.startTimer(bttTimer);
    }

    /**
     * Forwards the event to the fragment under "urban_air_ship" when that fragment exists and the
     * event is non-null; otherwise it is dropped.
     */
    public void onEvent(AirShipEvent airShipEvent){
        UrbanAirShipFragment urbanAirShipFragment = (UrbanAirShipFragment) getSupportFragmentManager().findFragmentByTag("urban_air_ship");
            if(urbanAirShipFragment!=null && airShipEvent!=null){
               UrbanAirShipFragment  airShipFragment = (UrbanAirShipFragment) getSupportFragmentManager().findFragmentByTag("urban_air_ship");
                airShipFragment.onEvent(airShipEvent);
            }
    }
}
