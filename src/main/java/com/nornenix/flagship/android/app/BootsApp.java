/*
 * Prepares process-wide state when the application process starts, in a single long onCreate whose
 * order matters. It sets shared static references such as the application, cookie domain, debug
 * flag and preference file name. It moves Adobe Mobile SDK v4 stored data into the v5 data stores
 * and then registers the Adobe extensions. It sets up Gigya, Firebase, the performance tracker,
 * networking and the transaction pool, and it clears old caches, databases and preference files.
 * The class is also an EventBus subscriber, so onEvent reacts to channel-id responses, and it
 * supplies the reminder database's pass phrase through the overrides below onCreate.
 */
package com.nornenix.flagship.android.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.AndroidDataStore;
import com.adobe.marketing.mobile.AndroidLocalStorageService;
import com.adobe.marketing.mobile.AndroidPlatformServices;
import com.adobe.marketing.mobile.App;
import com.adobe.marketing.mobile.AppLifecycleListener;
import com.adobe.marketing.mobile.AudienceCore;
import com.adobe.marketing.mobile.AudienceModuleDetails;
import com.adobe.marketing.mobile.Campaign;
import com.adobe.marketing.mobile.Core;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.IdentityCore;
import com.adobe.marketing.mobile.IdentityModuleDetails;
import com.adobe.marketing.mobile.InvalidInitException;
import com.adobe.marketing.mobile.LifecycleCore;
import com.adobe.marketing.mobile.LifecycleModuleDetails;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.MobileCore$1;
import com.adobe.marketing.mobile.MobileServices;
import com.adobe.marketing.mobile.SignalCore;
import com.adobe.marketing.mobile.SignalModuleDetails;
import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.UserProfileCore;
import com.adobe.marketing.mobile.UserprofileModuleDetails;
import com.adobe.marketing.mobile.V4ToV5Migration;
import com.nornenix.flagship.android.app.deviceregistration.model.response.UpdateChannelIdResponse;
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.GigyaLogger;
import com.gigya.android.sdk.R;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.calberel.android.application.common.Constants;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.OffersServiceManager;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.gallery.ResultHandler;
import com.calberel.provider.reminder.notifications.ReminderNotificationReceiver;
import com.veltatia.mobile.walgreen.StoreUtils;

import modules.framework.base.common.database.DatabaseKeyGenerator;
import modules.framework.base.common.logging.LogUtils;
import modules.framework.base.common.navigation.ActivityNavigator;
import modules.framework.base.common.network.api.ApiCredentials;
import modules.framework.base.core.AppConfig;
import app.database2.ReminderDatabase;
import modules.framework.base.core.brand.settings.BrandSettings;
import modules.framework.base.core.net.http.NetworkingCallback;
import modules.framework.base.core.net.http.cookies.BaseHttpContextHelper;
import modules.framework.base.core.net.interceptors.DefaultInterceptor;
import modules.framework.base.core.net.interceptors.InterceptorConfig;
import modules.framework.base.core.state.AppState;
import app.context.CookieHelper;
import modules.framework.base.core.state.PreAuthCache;
import modules.framework.base.device.location.LocationPermissions;
import modules.monitoring.performance.PerformanceTracker;
import modules.retail.mobile.android.app.MobileCoreStartCallback;
import modules.retail.mobile.android.app.RemoteConfigListener;
import modules.retail.mobile.android.app.data.cache.CacheCleaner;
import modules.retail.mobile.android.app.storage.LegacyPreferences;
import modules.retail.mobile.android.app.timing.TimerUtils;
import modules.retail.mobile.android.app.ui.common.setup.LaunchSetup;
import search.SearchTerm;
import modules.support.text.helpers.TextBuilder;
import modules.tracking.mobile.sdk.context.AppContextHolder;
import modules.tracking.mobile.sdk.internal.core.callbacks.CallbackRegistry;

import app.callback.ObserverDispatcher;
import app.config2.ShopUtils;
import app.helper.AppHelper;
import app.transactions.TransactionManager;
import app.transactions.WorkerThreadPool;
import app.ui.typeface.TypefaceCache;
import prefs.livedata.BasketClickPreferences;
import prefs.livedata.PrefChangeListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

/**
 * The application object. It is its own LifecycleOwner through lifecycleRegistry, which
 * getLifecycle returns. onCreate registers it with the default EventBus, so the bus delivers each
 * posted UpdateChannelIdResponse to onEvent.
 */
public class BootsApp extends BaseBootsApplication implements LifecycleOwner {

    public static final String logTag = BootsApp.class.getSimpleName();
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public FirebaseAnalytics firebaseAnalytics;
    public HashMap<SearchTerm, AEMElementRoot> aemElementsByKey;
    public String aemContentKey;

    /**
     * Each step writes static state that later steps or other classes read, so reorder steps only
     * after checking who reads each value.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that any helper reading AppState.application during the rest of startup
        // already sees this instance.
        AppState.application = this;
        // The many callers that read the application from CookieHelper get it from here.
        CookieHelper.application = this;
        app.config4.DefaultConfig.load(this);
        // The observer goes on the process-wide lifecycle, not on lifecycleRegistry, so its start
        // and stop handlers follow the whole app moving between foreground and background.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new MyObserver());

        Context context = getApplicationContext();
        // Each of the three basket-click holders is created only while still null. Because the
        // listener is registered in the same block that creates the preference file, it is
        // registered at most once per process.
        if (BasketClickPreferences.basketClickLiveData == null)
            BasketClickPreferences.basketClickLiveData = new MutableLiveData<>();
        if (BasketClickPreferences.basketClickListener == null)
            BasketClickPreferences.basketClickListener = new PrefChangeListener(0);
        if (BasketClickPreferences.basketClickPrefs == null) {
            BasketClickPreferences.basketClickPrefs = context.getSharedPreferences("BootsApp-BottomMenu-BasketClick-" +
                    "LiveDataPreference", Context.MODE_PRIVATE);
            BasketClickPreferences.basketClickPrefs.registerOnSharedPreferenceChangeListener(BasketClickPreferences.basketClickListener);
        }
        // The process lifecycle owner never reaches DESTROYED, so this observer stays attached for
        // the life of the process.
        BasketClickPreferences.basketClickLiveData.observe(ProcessLifecycleOwner.get(), new ObserverDispatcher(this, 1));
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // An EnumMap keyed by consent type. Analytics storage is granted and the three advertising
        // consent types are denied before any event is logged.
        Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentSettings = new EnumMap<>(FirebaseAnalytics.ConsentType.class);
        consentSettings.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
        consentSettings.put(FirebaseAnalytics.ConsentType.AD_STORAGE, FirebaseAnalytics.ConsentStatus.DENIED);
        consentSettings.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, FirebaseAnalytics.ConsentStatus.DENIED);
        consentSettings.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, FirebaseAnalytics.ConsentStatus.DENIED);
        firebaseAnalytics.setConsent(consentSettings);
        // The stored CAMPAIGN_APP_ID is cleared on every process start.
        PreferenceStore.remove(this, "CAMPAIGN_APP_ID");
        if (getResources().getBoolean(2131034113)) {
            BaseHttpContextHelper.COOKIE_DOMAIN = getResources().getString(2131889257);
        }
        if (LogUtils.debugEnabled) {
            Log.i("qr_boots_domain", getResources().getString(2131889257));
            Log.i("BaseHttpContextHelper - COOKIE_DOMAIN", BaseHttpContextHelper.COOKIE_DOMAIN);
        }
        PreferenceStore.putBoolean(this, "APP_MIGRATION", true);
        LaunchSetup.prepare(getApplicationContext());
        PreferenceStore.putBoolean(this, "BackgroundTimeAppConfigCall", false);
        String appName = null;

        // Finds the name of the current process by matching each running process's pid against
        // this process's pid.
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    appName = processInfo.processName;
                    break;
                }
            }
        }
        // A process whose name differs from the package name gets its own WebView data directory
        // suffix. Android refuses to share one WebView data directory between processes, and the
        // suffix must be set before that process creates any WebView. For example, a process named
        // "com.example:remote" gets the suffix "com.example:remote".
        if (!TextUtils.isEmpty(appName) && !getPackageName().equals(appName)) {
            WebView.setDataDirectorySuffix(appName);
        }
        InterceptorConfig.current = DefaultInterceptor.INSTANCE;

        Context trackerContext = getApplicationContext();
        String siteId = ShopUtils.lookupString("appMonitoring", "BT_SiteID");
        PerformanceTracker tracker;
        // Initialisation runs under the class lock, so concurrent callers cannot build two
        // trackers. The site id comes from the "appMonitoring" config section.
        synchronized (PerformanceTracker.class) {
            tracker = PerformanceTracker.Companion.init(trackerContext, siteId, null);
        }
        TimerUtils.tracker = tracker;
        // The timed requests of the shop, basket and checkout callbacks go to this tracker.
        app.navigation2.AppUtils.analyticsTracker = com.lorvofen.analytics.Tracker.getInstance();
        // The new tracker's session id is saved under "blueTrisessionID" for later reads.
        PreferenceStore.saveString(getApplicationContext(), "blueTrisessionID", TimerUtils.tracker.configuration.sessionId);
        String isBTCrashEnabled = ShopUtils.lookupString("appMonitoring", "isBTCrashEnabled");
        // Boolean.parseBoolean returns true only for "true" in any letter case. A missing value
        // (null), "yes" or "1" all turn crash tracking off.
        TimerUtils.tracker.configuration.crashTrackingEnabled = Boolean.parseBoolean(isBTCrashEnabled);
        try {
            // Remote debugging of WebView contents is turned off in every build. Gigya's debug
            // logging is turned on only when debugEnabled is already true.
            WebView.setWebContentsDebuggingEnabled(false);
            if (LogUtils.debugEnabled) {
                GigyaLogger.setDebugMode(true);
            }
        } catch (Exception e) {
            LogUtils.logError(logTag, "Exception", e.getMessage());
        }
        Gigya.setApplication(this);

        try {
            // Asks Google Play services to update the security provider in the background, and the
            // listener receives the outcome. A synchronous failure is only logged, and startup
            // goes on.
            ProviderInstaller.installIfNeededAsync(this, new TlsProviderInstallListener(this));
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, logTag);
        }
        LogUtils.resources = getResources();
        // The debug flag becomes the inverse of the release-build resource, which is stored in
        // Constants.releaseBuild at the same time. For example, releaseBuild true gives
        // debugEnabled false. Code above this line used the previous value.
        LogUtils.debugEnabled = !(Constants.releaseBuild = getResources().getBoolean(2131034129));

        try {
            new Date().toString();
        } catch (AssertionError | Exception e) {
        }
        // Runs only when App holds no live application reference. The d_4 flag keeps the Adobe
        // lifecycle listener from being registered for activity and component callbacks more than
        // once.
        if (App.c == null || App.c.get() == null) {
            App.c = new WeakReference<>(this);
            AppLifecycleListener appLifecycleListener = AppLifecycleListener.a();
            if (!AppLifecycleListener.d_4) {
                registerActivityLifecycleCallbacks(appLifecycleListener);
                registerComponentCallbacks(appLifecycleListener);
                AppLifecycleListener.d_4 = true;
            }
            App.d(this);
            AppContextHolder contextHolder = AppContextHolder.Holder.INSTANCE;
            // The tracking SDK's context holder gets a weak reference, so it does not keep the
            // application alive.
            contextHolder.applicationRef = new WeakReference<>(this);
        }

        // Move Adobe SDK v4 stored data into the v5 data stores.
        V4ToV5Migration v4ToV5Migration = new V4ToV5Migration();
        // Stored v4 data is detected by the presence of "ADMS_InstallDate". A null preferences
        // object is logged and handled as if there were no v4 data.
        SharedPreferences v4Preferences = V4ToV5Migration.a();
        boolean hasV4Data;
        if (v4Preferences == null) {
            com.adobe.marketing.mobile.Log.a("Configuration", "%s (application context), failed to migrate v4 data",
                    "Unexpected Null Value");
            hasV4Data = false;
        } else {
            hasV4Data = v4Preferences.contains("ADMS_InstallDate");
        }
        if (hasV4Data) {
            com.adobe.marketing.mobile.Log.a("Configuration",
                    "Migrating Adobe SDK v4 SharedPreferences for use with Adobe SDK v5.");
            SharedPreferences legacyPreferences = V4ToV5Migration.a();
            if (legacyPreferences == null) {
                com.adobe.marketing.mobile.Log.a("Configuration",
                        "%s (application context), failed to migrate v4 storage", "Unexpected Null Value");
            } else {
                // legacyEditor gathers removals of v4 keys. Each section below applies it only
                // after the matching v5 store has committed its copies.
                SharedPreferences.Editor legacyEditor = legacyPreferences.edit();
                new AndroidLocalStorageService();
                // Each AndroidDataStore exposes readable preferences as a and an editor as b.
                // Values are put through b and committed one by one.
                AndroidDataStore servicesStore = AndroidDataStore.l("ADBMobileServices");
                long installDate = legacyPreferences.getLong("ADMS_InstallDate", 0L);
                // The v4 value is divided by 1000 before it is stored. For example, 1700000000000
                // becomes 1700000000. A missing key reads as 0 and skips the write.
                if (installDate > 0L) {
                    servicesStore.b.putLong("ADMS_Legacy_InstallDate", installDate / 1000L);
                    servicesStore.b.commit();
                }
                // A missing v4 key reads as null, and SharedPreferences.Editor.putString with a
                // null value removes that key from the v5 store instead of writing an empty value.
                servicesStore.b.putString("ADMS_Referrer_ContextData_Json_String",
                        legacyPreferences.getString("ADMS_Referrer_ContextData_Json_String", null));
                servicesStore.b.commit();
                servicesStore.b.putString("utm_source", legacyPreferences.getString("utm_source", null));
                servicesStore.b.commit();
                servicesStore.b.putString("utm_medium", legacyPreferences.getString("utm_medium", null));
                servicesStore.b.commit();
                servicesStore.b.putString("utm_term", legacyPreferences.getString("utm_term", null));
                servicesStore.b.commit();
                servicesStore.b.putString("utm_content", legacyPreferences.getString("utm_content", null));
                servicesStore.b.commit();
                servicesStore.b.putString("utm_campaign", legacyPreferences.getString("utm_campaign", null));
                servicesStore.b.commit();
                servicesStore.b.putString("trackingcode", legacyPreferences.getString("trackingcode", null));
                servicesStore.b.commit();
                servicesStore.b.putString("messagesBlackList", legacyPreferences.getString("messagesBlackList", null));
                TextBuilder.commitAndRemove(servicesStore.b, legacyEditor, "utm_source", "utm_medium", "utm_term");
                legacyEditor.remove("utm_content");
                legacyEditor.remove("utm_campaign");
                legacyEditor.remove("trackingcode");
                legacyEditor.remove("messagesBlackList");
                legacyEditor.apply();
                com.adobe.marketing.mobile.Log.a("Configuration", "Migration complete for Mobile Services data.");

                // The Acquisition store receives the same referrer JSON already copied into the
                // services store. Only after that is the v4 key removed.
                AndroidDataStore acquisitionStore = AndroidDataStore.l("Acquisition");
                acquisitionStore.b.putString("ADMS_Referrer_ContextData_Json_String",
                        legacyPreferences.getString("ADMS_Referrer_ContextData_Json_String", null));
                acquisitionStore.b.commit();
                legacyEditor.remove("ADMS_Referrer_ContextData_Json_String");
                legacyEditor.apply();
                com.adobe.marketing.mobile.Log.a("Configuration", "Migration complete for Acquisition data.");

                AndroidDataStore analyticsStore = AndroidDataStore.l("AnalyticsDataStorage");
                // These reads go through a fresh V4ToV5Migration.a() rather than
                // legacyPreferences. The v4 "APP_MEASUREMENT_VISITOR_ID" is stored under the
                // analytics visitor-identifier key, and its removal happens in the Identity
                // section.
                analyticsStore.b.putString("ADOBEMOBILE_STOREDDEFAULTS_AID",
                        V4ToV5Migration.a().getString("ADOBEMOBILE_STOREDDEFAULTS_AID", null));
                analyticsStore.b.commit();
                analyticsStore.b.putBoolean("ADOBEMOBILE_STOREDDEFAULTS_IGNORE_AID",
                        V4ToV5Migration.a().getBoolean("ADOBEMOBILE_STOREDDEFAULTS_IGNORE_AID", false));
                analyticsStore.b.commit();
                analyticsStore.b.putString("ADOBEMOBILE_STOREDDEFAULTS_VISITOR_IDENTIFIER",
                        V4ToV5Migration.a().getString("APP_MEASUREMENT_VISITOR_ID", null));
                analyticsStore.b.commit();
                legacyEditor.remove("ADOBEMOBILE_STOREDDEFAULTS_AID");
                legacyEditor.remove("ADOBEMOBILE_STOREDDEFAULTS_IGNORE_AID");
                legacyEditor.remove("ADBLastKnownTimestampKey");
                legacyEditor.apply();
                com.adobe.marketing.mobile.Log.a("Configuration", "Migration complete for Analytics data.");

                // Only the user id is copied. "AAMUserProfile" is removed without being carried
                // over.
                AndroidDataStore audienceStore = AndroidDataStore.l("AAMDataStore");
                audienceStore.b.putString("AAMUserId", legacyPreferences.getString("AAMUserId", null));
                audienceStore.b.commit();
                legacyEditor.remove("AAMUserId");
                legacyEditor.remove("AAMUserProfile");
                legacyEditor.apply();
                com.adobe.marketing.mobile.Log.a("Configuration", "Migration complete for Audience Manager data.");

                // Keys are renamed from the ADBMOBILE_ prefix to ADOBEMOBILE_. Push-enabled
                // defaults to false when v4 never stored it.
                AndroidDataStore identityStore = AndroidDataStore.l("visitorIDServiceDataStore");
                identityStore.b.putString("ADOBEMOBILE_PERSISTED_MID",
                        legacyPreferences.getString("ADBMOBILE_PERSISTED_MID", null));
                identityStore.b.commit();
                identityStore.b.putString("ADOBEMOBILE_PERSISTED_MID_BLOB",
                        legacyPreferences.getString("ADBMOBILE_PERSISTED_MID_BLOB", null));
                identityStore.b.commit();
                identityStore.b.putString("ADOBEMOBILE_PERSISTED_MID_HINT",
                        legacyPreferences.getString("ADBMOBILE_PERSISTED_MID_HINT", null));
                identityStore.b.commit();
                identityStore.b.putString("ADOBEMOBILE_VISITORID_IDS",
                        legacyPreferences.getString("ADBMOBILE_VISITORID_IDS", null));
                identityStore.b.commit();
                identityStore.b.putBoolean("ADOBEMOBILE_PUSH_ENABLED",
                        legacyPreferences.getBoolean("ADBMOBILE_KEY_PUSH_ENABLED", false));
                TextBuilder.commitAndRemove(identityStore.b, legacyEditor, "ADBMOBILE_PERSISTED_MID",
                        "ADBMOBILE_PERSISTED_MID_BLOB", "ADBMOBILE_PERSISTED_MID_HINT");
                legacyEditor.remove("APP_MEASUREMENT_VISITOR_ID");
                legacyEditor.remove("ADBMOBILE_VISITORID_IDS");
                legacyEditor.remove("ADBMOBILE_VISITORID_SYNC");
                legacyEditor.remove("ADBMOBILE_VISITORID_TTL");
                legacyEditor.remove("ADOBEMOBILE_STOREDDEFAULTS_ADVERTISING_IDENTIFIER");
                legacyEditor.remove("ADBMOBILE_KEY_PUSH_TOKEN");
                legacyEditor.remove("ADBMOBILE_KEY_PUSH_ENABLED");
                legacyEditor.remove("ADOBEMOBILE_STOREDDEFAULTS_AID_SYNCED");
                legacyEditor.apply();
                com.adobe.marketing.mobile.Log.a("Configuration",
                        "Migration complete for Identity (Visitor ID Service) data.");

                AndroidDataStore lifecycleStore = AndroidDataStore.l("AdobeMobile_Lifecycle");
                // Uses the same installDate read for the services store, again divided by 1000 and
                // skipped when 0.
                if (installDate > 0L) {
                    lifecycleStore.b.putLong("InstallDate", installDate / 1000L);
                    lifecycleStore.b.commit();
                }
                lifecycleStore.b.putString("LastVersion", legacyPreferences.getString("ADMS_LastVersion", null));
                lifecycleStore.b.commit();
                long lastDateUsed = legacyPreferences.getLong("ADMS_LastDateUsed", 0L);
                if (lastDateUsed > 0L) {
                    lifecycleStore.b.putLong("LastDateUsed", lastDateUsed / 1000L);
                    lifecycleStore.b.commit();
                }
                // A missing launch count reads as 0 and is still written. The null check guards
                // only the editor.
                int launches = legacyPreferences.getInt("ADMS_Launches", 0);
                SharedPreferences.Editor lifecycleEditor = lifecycleStore.b;
                if (lifecycleEditor != null) {
                    lifecycleEditor.putInt("Launches", launches);
                    lifecycleStore.b.commit();
                }
                lifecycleStore.b.putBoolean("SuccessfulClose",
                        legacyPreferences.getBoolean("ADMS_SuccessfulClose", false));
                TextBuilder.commitAndRemove(lifecycleStore.b, legacyEditor, "ADMS_InstallDate", "ADMS_LastVersion",
                        "ADMS_LastDateUsed");
                legacyEditor.remove("ADMS_Launches");
                legacyEditor.remove("ADMS_SuccessfulClose");
                legacyEditor.remove("ADMS_LifecycleData");
                legacyEditor.remove("ADMS_SessionStart");
                legacyEditor.remove("ADMS_PauseDate");
                legacyEditor.remove("ADMS_LaunchesAfterUpgrade");
                legacyEditor.remove("ADMS_UpgradeDate");
                legacyEditor.remove("ADOBEMOBILE_STOREDDEFAULTS_OS");
                legacyEditor.remove("ADOBEMOBILE_STOREDDEFAULTS_APPID");
                legacyEditor.apply();
                com.adobe.marketing.mobile.Log.a("Configuration", "Migration complete for Lifecycle data.");

                // Copies the Target tnt id and third-party id. The v4 timestamp and mbox keys are
                // then removed without being copied.
                AndroidDataStore targetStore = AndroidDataStore.l("ADOBEMOBILE_TARGET");
                targetStore.b.putString("TNT_ID", legacyPreferences.getString("ADBMOBILE_TARGET_TNT_ID", null));
                targetStore.b.commit();
                targetStore.b.putString("THIRD_PARTY_ID",
                        legacyPreferences.getString("ADBMOBILE_TARGET_3RD_PARTY_ID", null));
                TextBuilder.commitAndRemove(targetStore.b, legacyEditor, "ADBMOBILE_TARGET_TNT_ID",
                        "ADBMOBILE_TARGET_3RD_PARTY_ID", "ADBMOBILE_TARGET_LAST_TIMESTAMP");
                legacyEditor.remove("mboxPC_Expires");
                legacyEditor.remove("mboxPC_Value");
                legacyEditor.apply();
                com.adobe.marketing.mobile.Log.a("Configuration", "Migrating complete for Target data.");
            }
            v4ToV5Migration.b();
            // The four v4 SQLite cache files are deleted from the cache directory of App.a. Files
            // that do not exist are skipped. A SecurityException on one file is logged, and the
            // loop moves on to the next.
            ArrayList<String> legacyDatabases = new ArrayList<>();
            legacyDatabases.add("ADBMobile3rdPartyDataCache.sqlite");
            legacyDatabases.add("ADBMobilePIICache.sqlite");
            legacyDatabases.add("ADBMobileDataCache.sqlite");
            legacyDatabases.add("ADBMobileTimedActionsCache.sqlite");
            Context appContext = App.a;
            if (appContext == null) {
                com.adobe.marketing.mobile.Log.a("Configuration", "%s (app context), failed to delete V4 databases",
                        "Unexpected Null Value");
            } else {
                File cacheDir = appContext.getCacheDir();
                for (String databaseName : legacyDatabases) {
                    try {
                        File file = new File(cacheDir, databaseName);
                        if (file.exists() && file.delete()) {
                            com.adobe.marketing.mobile.Log.a("Configuration", "Removed V4 database %s successfully",
                                    databaseName);
                        }
                    } catch (SecurityException e) {
                        com.adobe.marketing.mobile.Log.a("Configuration",
                                "Failed to delete V4 database with name %s (%s)", databaseName, e);
                    }
                }
            }
            com.adobe.marketing.mobile.Log.a("Configuration", "Full migrating of SharedPreferences successful.");
        } else {
            // Without v4 install data, a v4 configuration is still migrated when "PrivacyStatus"
            // is present.
            SharedPreferences configPreferences = V4ToV5Migration.a();
            boolean hasV4Configuration;
            if (configPreferences == null) {
                com.adobe.marketing.mobile.Log.a("Configuration",
                        "%s (application context), failed to migrate v4 configuration data", "Unexpected Null Value");
                hasV4Configuration = false;
            } else {
                hasV4Configuration = configPreferences.contains("PrivacyStatus");
            }
            if (hasV4Configuration) {
                com.adobe.marketing.mobile.Log.a("Configuration",
                        "Migrating Adobe SDK v4 Configuration SharedPreferences for use with Adobe SDK v5.");
                v4ToV5Migration.b();
                com.adobe.marketing.mobile.Log.a("Configuration",
                        "Full migrating of v4 Configuration SharedPreferences successful.");
            }
        }
        new AndroidLocalStorageService();
        AndroidDataStore visitorStore = AndroidDataStore.l("visitorIDServiceDataStore");
        boolean hasVisitorId;
        if (visitorStore == null) {
            hasVisitorId = false;
            com.adobe.marketing.mobile.Log.a("Configuration",
                    "%s (application context), failed to migrate v5 visitor identifier", "Unexpected Null Value");
        } else {
            hasVisitorId = visitorStore.a.contains("ADOBEMOBILE_VISITOR_ID");
        }
        if (hasVisitorId) {
            com.adobe.marketing.mobile.Log.a("Configuration",
                    "Migrating visitor identifier from Identity to Analytics.");
            new AndroidLocalStorageService();
            AndroidDataStore identityStore = AndroidDataStore.l("visitorIDServiceDataStore");
            AndroidDataStore analyticsStore = AndroidDataStore.l("AnalyticsDataStorage");
            if (identityStore != null && analyticsStore != null) {
                if (!analyticsStore.a.contains("ADOBEMOBILE_STOREDDEFAULTS_VISITOR_IDENTIFIER")) {
                    String visitorId = identityStore.a.getString("ADOBEMOBILE_VISITOR_ID", null);
                    analyticsStore.b.putString("ADOBEMOBILE_STOREDDEFAULTS_VISITOR_IDENTIFIER", visitorId);
                    analyticsStore.b.commit();
                }
                identityStore.b.remove("ADOBEMOBILE_VISITOR_ID");
                identityStore.b.commit();
            } else {
                com.adobe.marketing.mobile.Log.a("Configuration",
                        "%s (Identity or Analytics data store), failed to migrate visitor id.", "Unexpected Null Value");
            }
            com.adobe.marketing.mobile.Log.a("Configuration",
                    "Full migration of visitor identifier from Identity to Analytics successful.");
        }
        // Double-checked creation. The platform services and Core are built under MobileCore.c,
        // and only when no Core exists yet.
        if (MobileCore.a == null) {
            synchronized (MobileCore.c) {
                if (MobileCore.b == null) {
                    MobileCore.b = new AndroidPlatformServices();
                }
                MobileCore.a = new Core(MobileCore.b, "1.11.4");
            }
        }
        CallbackRegistry.callback = new MobileCore$1();
        if (LogUtils.debugEnabled) {
            // Adobe SDK logging is raised to DEBUG only in debug builds.
            com.adobe.marketing.mobile.Log.b = LoggingMode.DEBUG;
        }
        try {
            // The extensions register in a fixed order. Before each core-backed extension the Core
            // is fetched again, and a null Core or a failed constructor becomes
            // InvalidInitException. When that happens, MobileCore.h is never reached, so the SDK
            // is not started with MobileCoreStartCallback.
            Core core = MobileCore.d();
            if (core == null) {
                throw new InvalidInitException();
            }
            try {
                new SignalCore(core.b, new SignalModuleDetails()); // Signal
            } catch (Exception e) {
                throw new InvalidInitException();
            }
            Analytics.c();
            Target.a(); // Analytics & Target
            core = MobileCore.d();
            if (core == null) {
                throw new InvalidInitException();
            }
            try {
                new LifecycleCore(core.b, new LifecycleModuleDetails()); // Lifecycle
            } catch (Exception e) {
                throw new InvalidInitException();
            }
            core = MobileCore.d();
            if (core == null) {
                throw new InvalidInitException();
            }
            try {
                Identity.a_4 = new IdentityCore(core.b, new IdentityModuleDetails()); // Identity
            } catch (Exception e) {
                throw new InvalidInitException();
            }
            Campaign.a(); // Campaign
            core = MobileCore.d();
            if (core == null) {
                throw new InvalidInitException();
            }
            try {
                new UserProfileCore(core.b, new UserprofileModuleDetails()); // Userprofile
            } catch (Exception e) {
                throw new InvalidInitException();
            }
            core = MobileCore.d();
            if (core == null) {
                throw new InvalidInitException();
            }
            try {
                new AudienceCore(core.b, new AudienceModuleDetails()); // AudienceManager
            } catch (Exception e) {
                throw new InvalidInitException();
            }
            MobileServices.a();
            MobileCore.h(MobileCoreStartCallback.INSTANCE);
        } catch (InvalidInitException e) {
            // Remaining extensions are skipped when one fails to register.
        }

        if (DeviceUtils.isAppTaskInForeground(this))
            AppState.isInForeground = true;

        File cacheDir;
        // Uses the external cache when external storage is mounted and the internal cache
        // otherwise. mkdirs creates the directory if it is missing.
        if (Environment.getExternalStorageState().equals("mounted")) {
            cacheDir = getExternalCacheDir();
        } else {
            cacheDir = getCacheDir();
        }
        if (cacheDir != null) {
            cacheDir.mkdirs();
        }
        // Deletes only the top-level entries. File.delete fails on a directory that still holds
        // files, so such directories and their contents stay.
        if (cacheDir != null && cacheDir.exists() && cacheDir.isDirectory()) {
            File[] cachedFiles = cacheDir.listFiles();
            if (cachedFiles != null && cachedFiles.length != 0) {
                for (File cachedFile : cachedFiles) {
                    if (cachedFile != null && cachedFile.delete()) {
                        LogUtils.logDebug("clearCacheDir", CacheCleaner.TAG, "File successfully deleted");
                    }
                }
            }
        }

        // The next line replaces this value, choosing "BootsROIPref" when the boolean resource is
        // true and "BootsUKPref" when it is false. initSdk writes the field again, so the final
        // value depends on which of the two runs last.
        PreferenceStore.prefName = getString(2131889175);
        boolean isROI = getResources().getBoolean(2131034113);
        PreferenceStore.prefName = isROI ? "BootsROIPref" : "BootsUKPref";

        // Reflection swaps the static Typeface.SERIF for the font loaded by name, so anything that
        // asks for the serif family draws with that font. Any failure, such as a missing field or
        // refused access, leaves SERIF unchanged and is logged only in debug builds.
        Context fontContext = getApplicationContext();
        String fontName = getString(2131887175);
        try {
            Typeface newTypeface = TypefaceCache.loadTypeface(fontContext, fontName);
            Field staticField = Typeface.class
                    .getDeclaredField("SERIF");
            staticField.setAccessible(true);
            staticField.set(null, newTypeface);
        } catch (Exception e) {
            if (LogUtils.debugEnabled) {
                Log.e("Error", "Can not set custom font "
                        + fontName + " instead of SERIF");
            }
        }

        try {
            // Networking is initialised with an empty callback. A failure is logged and does not
            // stop startup.
            DeviceUtils.initNetworking(this,
                    new NetworkingCallback() {});
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, logTag);
        }

        Context context1 = getApplicationContext();
        try {
            // Any failure while loading or initialising becomes NavConfigInitException, which this
            // catch drops.
            AppHelper.INSTANCE.initNavConfig(context1);
        } catch (Exception e) {
            // Navigation config is optional at startup.
        }

        TransactionManager transactionManager = TransactionManager.INSTANCE;
        // A pool of 0 to Integer.MAX_VALUE threads that are kept 60 s when idle.
        transactionManager.executor = new WorkerThreadPool(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<>(), Executors.defaultThreadFactory());
        // Kind 1 posts each transaction's response to the event bus.
        transactionManager.galleryContext = new ResultHandler(1);
        // Each offer transaction id is mapped to its transaction class. Because the map is keyed
        // by id, a repeated id would replace the earlier class.
        for (OffersServiceManager.OFFER_TRANSACTION_ID transactionId : OffersServiceManager.OFFER_TRANSACTION_ID.values()) {
            transactionManager.transactions.put(transactionId, transactionId.getTransactionClass());
        }
        // The foreground/background tester is created and registered with the activity callbacks
        // only once per process. The resume handler is added to its listeners on each onCreate.
        AppResumeHandler foregroundListener = new AppResumeHandler(this);
        if (ForegroundBackgroundTester.instance == null) {
            registerActivityLifecycleCallbacks(ForegroundBackgroundTester.instance = new ForegroundBackgroundTester());
        }
        ForegroundBackgroundTester.instance.listeners.add(foregroundListener);
        // The shop screens read which activities are live, newest first, from ActivityHistory.
        registerActivityLifecycleCallbacks(new ActivityHistory());
        // Any "flagShip.db" database left on the device is deleted.
        File dataBase = getDatabasePath("flagShip.db");
        if (dataBase != null && dataBase.exists()) {
            deleteDatabase("flagShip.db");
        }
        // Each legacy preference file is emptied with commit, which writes to disk before the loop
        // moves on.
        for (String prefName : LegacyPreferences.NAMES) {
            SharedPreferences preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
            if (preferences != null)
                preferences.edit().clear().commit();
        }
        // While the app is in the foreground without the location permission, the never-ask-again
        // flag is reset to false.
        if (AppState.isInForeground) {
            if (!LocationPermissions.isGranted(this)) {
                PreferenceStore.putBoolean(this, "GPS_NEVER_ASK_AGAIN", false);
            }
        }

        PermissionNotificationUtils.initAirship(this);
        BrandSettings.brandName = "BOOTS";

        getString(2131886301);
        // One string resource supplies both the cache prefix and, through the platform default
        // charset, the encryption key bytes. ApiCredentials reuses the same prefix.
        Constants.cachePrefix = getString(2131886863);
        Constants.encryptionKeyBytes = getString(2131886863).getBytes();
        ApiCredentials.encryptionPrefix = Constants.cachePrefix;
        getString(2131886532);
        Constants.pendingValue = getString(2131886391);
        Constants.appLogTag = "BOOTS";
        Constants.pendingValue = getString(2131886391);
        // The data directory name is a dot followed by the lower-cased app name. For example,
        // "MyApp" gives ".myapp".
        Constants.appDataDirName = "." + getString(R.string.app_name).toLowerCase();
        Constants.pictureFolderName = getString(R.string.app_name) + getString(2131889041).toLowerCase();
        getString(2131888973);
        getString(2131888978);
        // The affiliate id and API key come from the "Calberel" config section.
        ApiCredentials.affiliateId = ShopUtils.lookupString("Calberel", "AffId");
        ApiCredentials.apiKey = ShopUtils.lookupString("Calberel", "ApiKey");
        getString(2131886478);
        getString(2131887945);
        getString(2131887942);

        try {
            // Registration makes this object a subscriber, so the bus delivers posted
            // UpdateChannelIdResponse events to onEvent. EventBus throws EventBusException when
            // the subscriber is already registered or has no onEvent method, and here that is only
            // logged.
            EventBus.getDefault().register(this);

        } catch (EventBusException e) {
            StoreUtils.logErrorMessage(e, logTag);
        }

        // Any pre-auth cache is deleted on every process start.
        PreAuthCache.delete();

        // When the flag is set, a broadcast with task id 1000 goes to
        // ReminderNotificationReceiver.
        if (PreferenceStore.getBoolean(this, "IS_NEED_TO_START_PILL_REMINDER_SERVICE")) {
            Intent serviceIntent = new Intent(this, ReminderNotificationReceiver.class);
            serviceIntent.putExtra("task.id", 1000);
            sendBroadcast(serviceIntent);
        }

        if (LogUtils.debugEnabled) {
            // Turns on Facebook SDK debug logging of app events. Inside the lock the SDK uses for
            // its behaviour set, the Graph API warning level is added when the info level is
            // present and the warning level is not.
            FacebookSdk.j = true;
            HashSet<LoggingBehavior> loggingBehaviors = FacebookSdk.b;
            synchronized (loggingBehaviors) {
                loggingBehaviors.add(LoggingBehavior.APP_EVENTS);
                if (loggingBehaviors.contains(LoggingBehavior.GRAPH_API_DEBUG_INFO)
                        && !loggingBehaviors.contains(LoggingBehavior.GRAPH_API_DEBUG_WARNING)) {
                    loggingBehaviors.add(LoggingBehavior.GRAPH_API_DEBUG_WARNING);
                }
            }
        }

        // Firebase is initialised before the remote config instance is fetched. Defaults come from
        // an XML resource, and RemoteConfigListener receives the result of the fetch-and-activate
        // task.
        FirebaseApp.initializeApp(this);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(2132082692);
        remoteConfig.fetchAndActivate()
                .b(new RemoteConfigListener(BootsApp.this, remoteConfig));
    }

    /**
     * Called by EventBus for each posted UpdateChannelIdResponse. Only a failed response whose
     * service status code equals "404" leads to handleChannelNotFound. A null response, a null
     * status, a success or any other code is ignored.
     */
    public void onEvent(UpdateChannelIdResponse response) {
        if (response != null && !response.isSuccess() && response.getServiceStatus() != null
                && "404".equals(response.getServiceStatus().getCode())) {
            ActivityNavigator.handleChannelNotFound();
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        // Returns the registry, which nothing in onCreate moves through lifecycle states.
        return lifecycleRegistry;
    }

    @Override
    public void initSdk(AppConfig config) {
        // Sets the preference file name from the string resource before the base class initialises
        // the SDK, replacing the name onCreate chose.
        PreferenceStore.prefName = getString(2131889175);
        super.initSdk(config);
    }

    /** The reminder database's pass phrase, resolved as the database resolves it, for its re-key. */
    @Override
    public void configureApp(ReminderDatabase reminderDatabase) {
        // resolvePassphrase runs before passphrase is read, so the value copied is the one the
        // database has just resolved.
        reminderDatabase.resolvePassphrase();
        appName = reminderDatabase.passphrase;
    }

    @Override
    public String getDatabasePassPhrase() {
        // Reads the key that createDatabasePassPhrase writes. It does not generate a pass phrase
        // itself.
        return PreferenceStore.getString(this, "master_db_crypt_pass_phrase");
    }

    @Override
    public String createDatabasePassPhrase() {
        // The generated key is saved only when it is non-empty. An empty or null key is still
        // returned but not stored, so getDatabasePassPhrase will not find it later.
        String mDatabaseKey = DatabaseKeyGenerator.generate(this);
        if (!TextUtils.isEmpty(mDatabaseKey))
            PreferenceStore.putString(this, "master_db_crypt_pass_phrase", mDatabaseKey);
        return mDatabaseKey;
    }

    /**
     * Inner observer attached to the process lifecycle in onCreate. ON_START and ON_STOP call
     * these annotated methods when the whole app enters the foreground or background, and both
     * bodies are empty.
     */
    public class MyObserver implements LifecycleObserver {
        private MyObserver() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onEnterBackground() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onEnterForeground() {
        }
    }

}
