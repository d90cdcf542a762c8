/*
 * Drives the onboarding permission steps, choosing content from preference flags and reacting to
 * runtime permission results. updatePermissionScreen shows the notification step until its viewed
 * flag is set, then the location step. onRequestPermissionsResult sets those flags for request
 * codes 55 and 1 and tracks the choice. For location, it then either opens the app directly when
 * offline or moves on to consent. Consent goes to the cookie banner when ConsentHelper already
 * reports it; otherwise the consent SDK starts behind a dialog. Tracked event names are saved
 * under ONBOARDING_SELECTED_EVENTS before the banner opens, and onCreate reloads them from that
 * key. navigateToApp clears the upgrade flags and routes into the app.
 */
package com.nornenix.flagship.android.app.ui.onboarding.activity;

import app.cookiebanner.callbacks.SwitchRunnable;

import app.helper.AppHelper;
import app.config2.ShopUtils;
import app.consent.ConsentHelper;
import app.context.CookieHelper;
import app.basket.ClickDispatcher;
import registry.AppRegistry;
import app.bridge2.MultiTaskHandler;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.BaseBasketActivity;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.app.utils.OneTrustEventListener;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.android.framework.font.FontTextView;

import java.util.ArrayList;

public class OnBoardingPermissionActivity extends BaseBasketActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Event names from this and earlier onboarding steps. The list is seeded from preferences in
     * onCreate and grows by two names on each location result.
     */
    public final ArrayList selectedEvents = new ArrayList<>();
    public AppCompatImageView iconView;
    public FontTextView titleView;
    public FontTextView descriptionView;
    public FontTextView continueButton;
    /**
     * Consent SDK instance, created in onCreate and created again in the location branch if it is
     * null.
     */
    public OTPublishersHeadlessSDK oneTrustSdk;
    /**
     * Shortcut deep link from the launch intent; navigateToApp forwards it as intent data when it
     * is non-empty.
     */
    public String deepLinkUri;
    public final DialogManager permissionHelper = DialogManager.getInstance();
    public CountDownTimer countDownTimer;
    /**
     * Set to false once a location result is handled while online.
     */
    public boolean isLocationPending = false;

    @Override
    public final boolean shouldShowBackButton() {
        return false;
    }

    /**
     * Records the skip event, then syncs the system notification setting and adds the onboarding
     * tag. When DeviceUtils.isAtLeastAndroid13 is true, the sync runs only if POST_NOTIFICATIONS
     * is already granted, because that runtime permission exists only from Android 13. On earlier
     * versions the sync always runs.
     */
    public final void requestNotificationPermission() {
        AppHelper.trackOnboardingSkip(this);
        if (DeviceUtils.isAtLeastAndroid13()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
                PermissionNotificationUtils.setNotificationsEnabled(this, notificationManagerCompat.areNotificationsEnabled());
                PermissionNotificationUtils.addTag(getString(R.string.urbanairship_boots_app_onboarding));
            }
        } else {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
            PermissionNotificationUtils.setNotificationsEnabled(this, notificationManagerCompat.areNotificationsEnabled());
            PermissionNotificationUtils.addTag(getString(R.string.urbanairship_boots_app_onboarding));
        }
    }

    /**
     * IS_FROM_APP_START is always set. IS_FROM_APP_ON_BOARDING is added only outside the upgrade
     * flow, and a non-empty deep link adds isFromDeepLink plus the parsed URI as data. Both
     * upgrade flags are then cleared, and the activity finishes after routing.
     */
    public final void navigateToApp() {
        Intent intent = new Intent();
        intent.putExtra("IS_FROM_APP_START", true);
        // The upgrade flag is read here, before it is reset to false below.
        if (!PreferenceStore.getBoolean(OnBoardingPermissionActivity.this, "APP_UPGRADE", false)) {
            intent.putExtra("IS_FROM_APP_ON_BOARDING", true);
        }
        if (!TextUtils.isEmpty(deepLinkUri)) {
            intent.putExtra("isFromDeepLink", true);
            intent.setData(Uri.parse(deepLinkUri));
        }
        PreferenceStore.putBoolean(OnBoardingPermissionActivity.this, "APP_UPGRADE", false);
        PreferenceStore.putBoolean(OnBoardingPermissionActivity.this, "APP_UPGRADE_ONBOARDING_FLOW", false);
        LaunchIntentManager.navigateWithConfig(this, getString(R.string.route_go), intent);
        finish();
    }

    /**
     * Changes the views only once the almost-there flag is true. If the notification flag is
     * unset, it shows the quick updates step. If notification is set but location is not, it shows
     * the in-store savings step. When both are set, it leaves the current content as it is. For
     * example, the flags true, true, false select the savings step. While the almost-there flag is
     * false, the layout's own content stays.
     */
    public final void updatePermissionScreen() {
        if (PreferenceStore.getBoolean(this, "USER_VIEWED_ONBOARDING_ALMOST_THERE_SCREEN", false)) {
            if (!PreferenceStore.getBoolean(this, "USER_VIEWED_ONBOARDING_NOTIFICATION_PERMISSION_SCREEN", false)) {
                iconView.setImageResource(R.drawable.ic_onboarding_quick_updates);
                titleView.setText(getString(R.string.quick_updates));
                descriptionView.setText(getString(R.string.quick_updates_desc));
                continueButton.setText(getString(R.string.cont_strg));
            } else if (!PreferenceStore.getBoolean(this, "USER_VIEWED_ONBOARDING_LOCATION_PERMISSION_SCREEN", false)) {
                iconView.setImageResource(R.drawable.ic_in_store_savings);
                titleView.setText(getString(R.string.in_store_savings));
                descriptionView.setText(getString(R.string.in_store_savings_desc));
                continueButton.setText(getString(R.string.cont_strg));
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 55 stores the turn-on click and runs the notification sync again, whatever
        // the resultCode is. Any other code is ignored.
        if (requestCode == 55) {
            PreferenceStore.putBoolean(OnBoardingPermissionActivity.this, "isNotificationTrunOnClicked", true);
            requestNotificationPermission();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_permissions);
        iconView = findViewById(R.id.img_onboarding_permission);
        titleView = findViewById(R.id.tv_onboarding_permission_title);
        descriptionView = findViewById(R.id.tv_onboarding_permission_desc);
        continueButton = findViewById(R.id.btn_onboarding_permission_continue);

        Intent getExtraIntent = getIntent();
        // The deep link is kept only when the extras hold a non-null value under this key.
        if (getExtraIntent != null && getExtraIntent.getExtras() != null && getExtraIntent.getExtras().getString("APP_SHORTCUT_DEEPLINK_NAVIGATION_URI") != null) {
            deepLinkUri = getExtraIntent.getExtras().getString("APP_SHORTCUT_DEEPLINK_NAVIGATION_URI");
        }

        // Sets the step content before the button is wired, so the first frame matches the stored
        // flags.
        updatePermissionScreen();
        continueButton.setOnClickListener(new ClickDispatcher(this, 1));

        MultiTaskHandler multiTaskHandler = new MultiTaskHandler(OnBoardingPermissionActivity.this);
        multiTaskHandler.registerConsentReceiver();
        // Reloads events saved before an earlier cookie banner launch. If nothing was stored, the
        // result is null and the list stays empty.
        ArrayList events = (ArrayList) PreferenceStore.getSerializable(this, "ONBOARDING_SELECTED_EVENTS");
        if (events != null) {
            selectedEvents.addAll(events);
        }
        // Creates the consent SDK and attaches its listener here, so the location branch reuses
        // this instance unless it has been cleared.
        oneTrustSdk = new OTPublishersHeadlessSDK(this);
        OneTrustEventListener otEventListeners = new OneTrustEventListener(this, oneTrustSdk);
        oneTrustSdk.addEventListener(this, otEventListeners);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Location result. An empty denied list counts as allowed and records both allow event
        // names; any denial records both deny names instead. The location screen is marked viewed
        // in every case.
        if (requestCode == 1) {
            int deniedPermissions = PermissionNotificationUtils.getDeniedPermissions(getApplicationContext(), permissions).length;
            if (deniedPermissions == 0) {
                AppHelper.INSTANCE.trackPageEvent(this, getString(R.string.OmnitureInstoreOnboardingTurnOnAllow));
                AppHelper.INSTANCE.trackPageEvent(this, getString(R.string.omniture_location_permission_allow));
                selectedEvents.add(getString(R.string.OmnitureInstoreOnboardingTurnOnAllow));
                selectedEvents.add(getString(R.string.omniture_location_permission_allow));
            } else {
                AppHelper.INSTANCE.trackPageEvent(this, getString(R.string.OmnitureInstoreOnboardingTurnOnDontAllow));
                AppHelper.INSTANCE.trackPageEvent(this, getString(R.string.omniture_location_permission_deny));
                selectedEvents.add(getString(R.string.OmnitureInstoreOnboardingTurnOnDontAllow));
                selectedEvents.add(getString(R.string.omniture_location_permission_deny));
            }
            PreferenceStore.putBoolean(this, "USER_VIEWED_ONBOARDING_LOCATION_PERMISSION_SCREEN", true);

            // When offline, the consent step is skipped and the app opens directly.
            if (!app.common2.AppHelper.isNetworkConnected(this)) {
                navigateToApp();
            } else {
                isLocationPending = false;
                boolean isConsentGiven = ConsentHelper.consentGiven;
                // Recreates the SDK and its listener if the field is null, so startSDK below has
                // an instance to call.
                if (oneTrustSdk == null) {
                    oneTrustSdk = new OTPublishersHeadlessSDK(this);
                    OneTrustEventListener otEventListeners = new OneTrustEventListener(this, oneTrustSdk);
                    oneTrustSdk.addEventListener(this, otEventListeners);
                }
                // When consent is already given, the events are saved before the cookie banner
                // launches. This activity does not finish on this path.
                if (isConsentGiven) {
                    PreferenceStore.putSerializable(OnBoardingPermissionActivity.this, "ONBOARDING_SELECTED_EVENTS", selectedEvents);
                    LaunchIntentManager.launchCookieBanner(this, new Intent());
                } else {
                    // OneTrust configuration
                    String cdnServerLocationPath = ShopUtils.lookupString("AppConsent", "one_trust_cdn_location");
                    String domainIdentifier = ShopUtils.lookupString("AppConsent", "one_trust_domain_id");
                    String sdkLanguageLocale = ShopUtils.lookupString("AppConsent", "one_trust_language");

                    // Shows the dialog and posts a runnable to the main looper, so it runs after
                    // this callback returns. It then starts the SDK with the three AppConsent
                    // config values and a registry callback.
                    permissionHelper.showDialog(OnBoardingPermissionActivity.this);
                    Handler mainHandler = new Handler(getMainLooper());
                    mainHandler.post(new SwitchRunnable(this, 1));
                    oneTrustSdk.startSDK(cdnServerLocationPath, domainIdentifier, sdkLanguageLocale, null, false, new AppRegistry(this, 1));
                }
            }
        } else if (requestCode == 55) {
            // Notification result. initAirship runs, and the turn-on click is stored, only when
            // all permissions were granted. The screen flag is set either way, so
            // updatePermissionScreen moves on to the location step, and the notification sync runs
            // last.
            if (PermissionNotificationUtils.hasAllPermissions(permissions)) {
                PermissionNotificationUtils.initAirship(CookieHelper.application);
                PreferenceStore.putBoolean(OnBoardingPermissionActivity.this, "isNotificationTrunOnClicked", true);
            }
            PreferenceStore.putBoolean(this, "USER_VIEWED_ONBOARDING_NOTIFICATION_PERMISSION_SCREEN", true);
            updatePermissionScreen();
            requestNotificationPermission();
        }
    }
}
