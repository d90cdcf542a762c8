/*
 * Static helpers for counting text animations, an email compose intent, analytics consent and
 * user-data setup, remote config start-up, and a check of the recent-search database file.
 * Consent, user data and remote config each read the same APP_CONSENT_PERFORMANCE_SELECTION
 * preference through Boolean.parseBoolean. Only the text "true", in any letter case, counts as
 * granted, and a missing value counts as refused. The text animations hand each frame to
 * AnimatedTextUpdater, in mode DEFAULT_TYPE or DEFAULT_TYPE + 1.
 */
package com.nornenix.flagship.android.app.utils;

import android.animation.ValueAnimator;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.nornenix.analytics.data.UserDataLayer;
import com.nornenix.flagship.android.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.framework.ui.BaseActivity;

import app.common2.AppHelper;
import app.context.CookieHelper;
import com.calberel.android.cui.model.CustomDialog;
import app.callback.CallbackDispatcher;
import app.login3.LoginUtils;
import analytics.AnalyticsTracker;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

public abstract class AppUtils {

    /**
     * Counts the TextView up from 0 to i over one second, with each frame shown as the value
     * followed by name.
     */
    public static void animateIntText(int i, TextView textViews, String name) {
        int currentValue = 0;

        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(currentValue, i);
        valueAnimator.addUpdateListener(new AnimatedTextUpdater(DEFAULT_TYPE, textViews, name));
        valueAnimator.setDuration(1000);
        valueAnimator.start();
    }

    /**
     * Animates toward aFloat over one second. Mode DEFAULT_TYPE + 1 makes the updater show name
     * followed by the value to two decimals.
     */
    public static void animateFloatText(Float aFloat, TextView DCtextview, String name) {

        float currentValue = (float) 0.0;
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator = ValueAnimator.ofFloat(currentValue, aFloat);
        valueAnimator.setObjectValues((int) currentValue, aFloat);
        valueAnimator.addUpdateListener(new AnimatedTextUpdater(DEFAULT_TYPE + 1, DCtextview, name));
        valueAnimator.setDuration(1000);
        valueAnimator.start();
    }

    public static void sendEmail(String[] strArr, String subject, BaseActivity baseActivity) {
        // ACTION_SENDTO with a bare mailto: URI resolves only to apps that handle mailto links;
        // the recipients and subject travel as extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, strArr);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // With no matching app, an alert with a single OK button is shown and nothing is started.
        if (baseActivity.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            CustomDialog.showAlert(baseActivity, baseActivity.getString(R.string.title_no_email_account), baseActivity.getString(R.string.desc_no_email_account), baseActivity.getString(R.string.common_ui_button_OK), null, null, null);
        } else if (intent.resolveActivity(baseActivity.getPackageManager()) != null) {
            baseActivity.startActivity(intent);
        }
    }

    public static void configureAnalyticsConsent(ContextWrapper context) {
        boolean consentGranted = Boolean.parseBoolean(PreferenceStore.getConsentPreference(context, "APP_CONSENT_PERFORMANCE_SELECTION"));
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentMap = new EnumMap<>(FirebaseAnalytics.ConsentType.class);
        // Only analytics storage follows the user's choice; the three advertising consent types
        // are set to denied in every case.
        if (consentGranted) {
            consentMap.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
        } else {
            consentMap.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.DENIED);
        }
        consentMap.put(FirebaseAnalytics.ConsentType.AD_STORAGE, FirebaseAnalytics.ConsentStatus.DENIED);
        consentMap.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, FirebaseAnalytics.ConsentStatus.DENIED);
        consentMap.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, FirebaseAnalytics.ConsentStatus.DENIED);
        mFirebaseAnalytics.setConsent(consentMap);
    }


    public static void setupUserDataLayer(ContextWrapper contextWrapper) {
        // Each call replaces any earlier UserDataLayer with a fresh one and stores the consent
        // flag even when it is false. With consent refused, nothing else is filled in.
        AnalyticsTracker.getInstance();
        AnalyticsTracker.userDataLayer = new UserDataLayer();
        AnalyticsTracker.performanceConsent = Boolean.parseBoolean(PreferenceStore.getConsentPreference(contextWrapper, "APP_CONSENT_PERFORMANCE_SELECTION"));
        if (AnalyticsTracker.performanceConsent) {
            // With a valid session, the stored IDs, the session cookie value and the card flag are
            // copied into the data layer, and the same feedback user ID is set on Firebase
            // Analytics. Otherwise initUserData runs and the user is marked logged out.
            if (LoginUtils.isSessionValid()) {

                AnalyticsTracker.userDataLayer.setGigyaId(PreferenceStore.getPreference(contextWrapper, "USER_UID"));
                AnalyticsTracker.userDataLayer.setUserId(PreferenceStore.getPreference(contextWrapper, "USER_ID_FOR_GET_FEEDBACK"));
                FirebaseAnalytics.getInstance(contextWrapper).setUserId(PreferenceStore.getPreference(contextWrapper, "USER_ID_FOR_GET_FEEDBACK"));
                AnalyticsTracker.userDataLayer.setCustomUserId(PreferenceStore.getPreference(contextWrapper, "USER_ID_FOR_GET_FEEDBACK"));
                AnalyticsTracker.userDataLayer.setjSessionId(PreferenceStore.getPreference(contextWrapper, "JSESSIONID"));
                AnalyticsTracker.userDataLayer.setUserIsLoggedIn(String.valueOf(true));
                AnalyticsTracker.userDataLayer.setAdvCardFlag(!TextUtils.isEmpty(TelreZaUtils.getTelreZaNumber()));
                AnalyticsTracker.userDataLayer.setUserType("Existing");
            } else {
                AnalyticsTracker.initUserData(contextWrapper);
                AnalyticsTracker.userDataLayer.setUserIsLoggedIn(String.valueOf(false));
            }
            String clientId = PreferenceStore.getPreference(contextWrapper,
                    "FIREBASE_CLIENT_ID");
            // The client ID is generated once and kept in preferences, so later calls reuse it; an
            // empty or missing value gets a new random UUID.
            if (TextUtils.isEmpty(clientId)) {
                clientId = UUID.randomUUID().toString();
                PreferenceStore.setPreference(contextWrapper,
                        "FIREBASE_CLIENT_ID",
                        clientId);
            }
            FirebaseAnalytics.getInstance(contextWrapper).setUserProperty("client_id", clientId);
            // The channel string depends on the IS_ROI_BUILD boolean resource.
            if (contextWrapper.getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
                AnalyticsTracker.userDataLayer.setChannel("MobileApp-Android-ROI");
            } else {
                AnalyticsTracker.userDataLayer.setChannel("MobileApp-Android-UK");
            }
        }
    }

    public static void initRemoteConfig(ContextWrapper context) {
        boolean consentGranted = Boolean.parseBoolean(PreferenceStore.getConsentPreference(context, "APP_CONSENT_PERFORMANCE_SELECTION"));

        // Without consent, this method does not initialise Firebase, and remote config gets no
        // defaults and no fetch.
        if (consentGranted) {
            String TAG = AppHelper.logTag;

            FirebaseApp.initializeApp(context);
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // Defaults come from the remote_config_defaults XML resource; the fetch result goes to
            // CallbackDispatcher.
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new CallbackDispatcher(9, firebaseRemoteConfig, context));

        }
    }

    /**
     * Returns true when recent_search.db exists as a file but its first 16 bytes do not mark it as
     * an SQLite database. A missing file returns false.
     */
    public static boolean hasLegacySearchDatabase() {
        File databasePath = CookieHelper.application.getDatabasePath("recent_search.db");
        if (databasePath.exists() && databasePath.isFile()) {
            try (FileInputStream fios = new FileInputStream(databasePath)) {
                byte[] buffer = new byte[16];
                int read = fios.read(buffer);
                // SQLite files begin with a 16-byte header whose text starts with "SQLite format
                // 3". A shorter file counts as not a database, and so does an empty one, where
                // read returns -1.
                if (read != 16) {
                    return true;
                }

                String fileStart = new String(buffer, StandardCharsets.UTF_8);
                return !fileStart.startsWith("SQLite format 3");
            } catch (IOException e) {
                e.printStackTrace();
                // A read failure is treated the same as a non-SQLite file.
                return true;
            }
        }
        return false;
    }

    /**
     * Mode 0 of AnimatedTextUpdater shows the value then the suffix; the float helper passes
     * DEFAULT_TYPE + 1 for the two-decimal form.
     */
    public static final int DEFAULT_TYPE = 0;
}
