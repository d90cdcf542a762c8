/*
 * Delayed task for BootsUriSchemeHandler with two behaviours picked by type: type 0 stores the
 * launch URI and routes to onboarding, and any other type attaches a OneTrust event listener to
 * the consent SDK and opens the cookie banner.
 */
package com.nornenix.flagship.android.app.navigation;

import android.content.Intent;

import com.nornenix.flagship.android.app.utils.OneTrustEventListener;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;

public final class NavigationRunnable implements Runnable {

    public final int type;

    public final BootsUriSchemeHandler handler;

    public NavigationRunnable(BootsUriSchemeHandler bootsUriSchemeHandler, int type) {
        this.type = type;
        this.handler = bootsUriSchemeHandler;
    }

    @Override
    public final void run() {
        BootsUriSchemeHandler bootsUriSchemeHandler = this.handler;
        switch (this.type) {
            case 0:
                boolean deepLink = BootsUriSchemeHandler.isDeepLink;
                Intent intent = bootsUriSchemeHandler.getIntent();
                // Overwrites the URI saved during startup with the current intent's data, or the
                // text "null" if there is none.
                PreferenceStore.putString(bootsUriSchemeHandler, "DEEPLINK_URI_DATA", String.valueOf(intent != null ? intent.getData() : null));
                // When isOnboardingIncomplete returns true nothing more happens; otherwise
                // routeToOnboarding decides, and may itself return without navigating.
                if (bootsUriSchemeHandler.isOnboardingIncomplete()) {
                    return;
                }
                bootsUriSchemeHandler.routeToOnboarding();
                return;
            default:
                boolean deepLinkFlag = BootsUriSchemeHandler.isDeepLink;
                // Skipped once the activity is finishing or destroyed, since the listener and the
                // banner both take the activity as their context.
                if (bootsUriSchemeHandler.isFinishing() || bootsUriSchemeHandler.isDestroyed()) {
                    return;
                }
                OTPublishersHeadlessSDK consentSdk = bootsUriSchemeHandler.consentSdk;
                OneTrustEventListener oneTrustCCPAEventListener = new OneTrustEventListener(bootsUriSchemeHandler, consentSdk);
                OTPublishersHeadlessSDK listenerSdk = bootsUriSchemeHandler.consentSdk;
                listenerSdk.addEventListener(bootsUriSchemeHandler, oneTrustCCPAEventListener);
                LaunchIntentManager.launchCookieBanner(bootsUriSchemeHandler, new Intent());
                return;
        }
    }
}
