/*
 * Runs as the entry activity for incoming URIs: it starts the consent SDK, then after a short
 * delay records the launch URI and chooses between deep-link handling and onboarding routing. A
 * URI whose path is a configured navigation route registers an EncryptionStatusReceiver that
 * finishes the deep link when the encryption broadcast arrives; otherwise the stored onboarding
 * flags decide between a delayed ActionRunnable and routeToOnboarding. onResume schedules a
 * NavigationRunnable after the configured consent timeout, and onDestroy clears the startup post
 * and the receiver registration.
 */
package com.nornenix.flagship.android.app.navigation;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import appconfig.AppConfigManager;

import app.callbacks5.CallbackDispatcher;

import com.nornenix.flagship.android.R;
import com.gigya.android.sdk.encryption.EncryptionException;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.urbanairship.f;
import com.veltatia.mobile.walgreen.BaseAppActivity;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.framework.ui.navigation.config.NavConfigInitException;

import app.common2.AppHelper;

import app.config2.ShopUtils;

import app.dispatch.ActionRunnable;


public class BootsUriSchemeHandler extends BaseAppActivity {

    /**
     * Static, so the receiver and NavigationRunnable read it through the class rather than through
     * an activity instance.
     */
    public static boolean isDeepLink;

    public OTPublishersHeadlessSDK consentSdk;

    /**
     * Set by the startup routine when the URI path is a configured route; it then also means
     * receiver was registered, which onDestroy relies on before unregistering.
     */
    public boolean receiverRegistered = false;

    public boolean deepLinkHandled;

    public EncryptionStatusReceiver receiver;

    /**
     * Main-looper handler used only for the startup post; onDestroy clears its queue so the
     * startup routine does not run after the activity is gone.
     */
    private final Handler startupHandler = new Handler(Looper.getMainLooper());

    public BootsUriSchemeHandler() {
        super(2);
    }

    public final void startConsentSdk() {
        // All three settings come from the AppConsent section; the CallbackDispatcher is passed as
        // the start callback.
        String domainUrl = ShopUtils.lookupString("AppConsent", "one_trust_cdn_location");
        String domainIdentifier = ShopUtils.lookupString("AppConsent", "one_trust_domain_id");
        String language = ShopUtils.lookupString("AppConsent", "one_trust_language");
        this.consentSdk.startSDK(domainUrl, domainIdentifier, language, null, false, new CallbackDispatcher(this, 4));
    }

    /**
     * Returns true when the onboarding screens were viewed and either the app-upgrade flow flag is
     * set or all three later screens were viewed; it returns false first when the almost-there
     * screen was seen but a permission screen was not.
     */
    public final boolean isOnboardingIncomplete() {
        boolean onboardingCompleted = PreferenceStore.getBoolean(this, "USER_VIEWED_ONBORADING_SCREENS", false);
        boolean isAppUpgradeOnboardingFlow = PreferenceStore.getBoolean(this, "APP_UPGRADE_ONBOARDING_FLOW", false);
        boolean isUserViewedNotificationScreen = PreferenceStore.getBoolean(this, "USER_VIEWED_ONBOARDING_ALMOST_THERE_SCREEN", false);
        boolean isUserViewedNotificationPermScreen = PreferenceStore.getBoolean(this, "USER_VIEWED_ONBOARDING_NOTIFICATION_PERMISSION_SCREEN", false);
        boolean isUserViewedLocationPermScreen = PreferenceStore.getBoolean(this, "USER_VIEWED_ONBOARDING_LOCATION_PERMISSION_SCREEN", false);

        boolean gatheringFlowLuxe = onboardingCompleted && isAppUpgradeOnboardingFlow;
        // check gatheringFlowOrig -> USER_VIEWED_ONBORADING_SCREENS, USER_VIEWED_ONBOARDING_ALMOST_THERE_SCREEN,
        // USER_VIEWED_ONBOARDING_LOCATION_PERMISSION_SCREEN USER_VIEWED_ONBOARDING_NOTIFICATION_PERMISSION_SCREEN
        boolean gatheringFlowOrig = onboardingCompleted && isUserViewedNotificationScreen && isUserViewedNotificationPermScreen && isUserViewedLocationPermScreen;
        // Example: onboarding seen, upgrade flag set, almost-there seen and location permission
        // not seen gives false here even though gatheringFlowLuxe is true.
        if (isUserViewedNotificationScreen && (!isUserViewedNotificationPermScreen || !isUserViewedLocationPermScreen)) {
            return false;
        }
        return gatheringFlowLuxe || gatheringFlowOrig;
    }

    public final void routeToOnboarding() {
        // Once the home screen has launched, no onboarding redirect happens.
        if (PreferenceStore.getBoolean(this, "IS_HOME_SCREEN_LAUNCHED", false)) {
            return;
        }
        Intent navIntent = new Intent();
        if (!PreferenceStore.getBoolean(this, "USER_VIEWED_ONBORADING_SCREENS", false)) {
            // Present landing page onboarding flow
            navIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            LaunchIntentManager.navigateWithConfig(BootsUriSchemeHandler.this, getString(R.string.route_on_boarding_activity), navIntent);
            finish();
        } else {
            boolean isAppUpgradeOnboardingFlow = PreferenceStore.getBoolean(this, "APP_UPGRADE_ONBOARDING_FLOW", false);
            boolean isUserViewedNotificationScreen = PreferenceStore.getBoolean(this, "USER_VIEWED_ONBOARDING_ALMOST_THERE_SCREEN", false);
            boolean isUserViewedNotificationPermScreen = PreferenceStore.getBoolean(this, "USER_VIEWED_ONBOARDING_NOTIFICATION_PERMISSION_SCREEN", false);
            boolean isUserViewedLocationPermScreen = PreferenceStore.getBoolean(this, "USER_VIEWED_ONBOARDING_LOCATION_PERMISSION_SCREEN", false);
            // permission flow (INTERRUPT FOR UNREACHED PERM FLOW)
            if (
                    (isUserViewedNotificationScreen && (!isUserViewedNotificationPermScreen || !isUserViewedLocationPermScreen)) ||
                            !isAppUpgradeOnboardingFlow &&
                                    (!isUserViewedNotificationScreen || !isUserViewedLocationPermScreen || !isUserViewedNotificationPermScreen)
            ) {
                // permission onboarding orig & luxe
                navIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Reached when the almost-there screen was seen with a permission screen missing,
                // or when outside the upgrade flow any of the three screens is missing; with the
                // upgrade flag set and nothing seen after onboarding, no branch matches and the
                // activity stays.
                LaunchIntentManager.navigateWithConfig(BootsUriSchemeHandler.this, getString(R.string.route_on_boarding_permission_activity), navIntent);
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Instantiate the OTPublishersHeadlessSDK
        consentSdk = new OTPublishersHeadlessSDK(this);
        // check for network connectivity before invoking SDK
        if (AppHelper.isNetworkConnected(this)) {
            startConsentSdk();
        }
        startupHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    f.E(BootsUriSchemeHandler.this);// for configuring UA
                } catch (Exception e) {
                    StoreUtils.logErrorMessage(e, "EncryptionWorker");
                }
                Application application = getApplication();
                f.E(application);
                AppConfigManager.initialize(application, false);

                //Extract URI Data
                Intent intent = BootsUriSchemeHandler.this.getIntent();
                Uri uriData = null;
                if (intent != null) {
                    uriData = intent.getData();
                }
                // String.valueOf stores the text "null" when there is no URI, so the key is always
                // written.
                PreferenceStore.putString(BootsUriSchemeHandler.this, "DEEPLINK_URI_DATA", String.valueOf(uriData));

                //Handle the deeplink
                if (uriData != null) {
                    receiverRegistered = false;
                    boolean b = isDeepLink;
                    try {
                        // A deep link is taken only when the URI path exactly matches one of the
                        // configured routes; a config load failure is rethrown as
                        // EncryptionException, ending the routine.
                        if (app.helper.AppHelper.INSTANCE.loadNavConfig(BootsUriSchemeHandler.this).getRoutes().contains(uriData.getPath())) {
                            receiverRegistered = true;
                        }
                    } catch (NavConfigInitException e) {
                        throw new EncryptionException("DeepLink Navigation Failed: ", new Throwable());
                    }
                }
                if (receiverRegistered) {
                    // Deep-link completion waits for this local broadcast, which
                    // EncryptionStatusReceiver acts on.
                    IntentFilter intentFilter = new IntentFilter("com.nornenix.flagship.android.action.ENCRYPTION");
                    receiver = new EncryptionStatusReceiver(BootsUriSchemeHandler.this);
                    LocalBroadcastManager.getInstance(BootsUriSchemeHandler.this).registerReceiver(receiver, intentFilter);
                }
                if (!receiverRegistered) {
                    if (isOnboardingIncomplete()) {
                        // Example: a timeoutDurationInSeconds value of 5 gives a 5000 ms delay; a
                        // non-numeric value makes parseInt throw NumberFormatException.
                        int timeOutVal = Integer.parseInt(ShopUtils.lookupString("AppConsent", "timeoutDurationInSeconds"));
                        int timeoutDuration = timeOutVal * 1000;
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new ActionRunnable(12, BootsUriSchemeHandler.this, uriData), timeoutDuration);

                    } else {
                        routeToOnboarding();
                    }
                }
            }
        }, 100);
    }


    @Override
    public final void onDestroy() {
        // Drops the pending startup routine if the activity dies within the 100 ms delay; the
        // handlers created in onResume and in the startup routine are separate and keep their
        // posts.
        startupHandler.removeCallbacksAndMessages(null);
        // Unregistering is guarded by the same flag that gated registration.
        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (consentSdk == null) {
            // Instantiate the OTPublishersHeadlessSDK
            consentSdk = new OTPublishersHeadlessSDK(this);
            // check for network connectivity before invoking SDK
            if (AppHelper.isNetworkConnected(this)) {
                startConsentSdk();
            }
        }

        // Read on every resume, so each resume posts another NavigationRunnable with the same
        // delay.
        int timeOutVal = Integer.parseInt(ShopUtils.lookupString("AppConsent", "timeoutDurationInSeconds"));
        int timeoutDuration = timeOutVal * 1000;

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new NavigationRunnable(BootsUriSchemeHandler.this, 0), timeoutDuration);
    }
}
