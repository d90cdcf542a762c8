/*
 * Decides when cached app configuration has gone stale and when to ask the server about an
 * upgrade, using timestamps in PreferenceStore and intervals read through ShopUtils.
 * saveCacheTimeout keeps the content provider and Registry.cache in step, and isCacheExpired reads
 * that timeout back. The three instance methods act on foreground state, and two of them branch on
 * whether the main compose activity is on top.
 */
package com.calberel.android.application.appupgrade;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import appconfig.AppConfigManager;
import app.context.CookieHelper;
import app.chatbot.BasketCallTriggerStore;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.config4.Registry;
import app.session3.SessionCookieHelper;

import com.nornenix.flagship.android.app.utils.FeedbackState;
import com.urbanairship.f;
import com.calberel.android.application.appconfig.db.AppConfigContentProvider;
import com.calberel.android.application.appupgrade.model.AppUpgradeNotification;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.mobile.android.bootscommon.R;

import lib.android.paypal.com.magnessdk.l_2;

public final class AppUpgradeCacheManager {
   public static AppUpgradeCacheManager instance;
   public final AppUpgradeCallback foregroundTesterTask = new AppUpgradeCallback(this, 0);
   public final ActionHandler mainHandler = new ActionHandler(0, Looper.getMainLooper(), this);
   public final Application application;
   public final Context context;

   public AppUpgradeCacheManager(Application application) {
      this.application = application;
      this.context = application.getApplicationContext();
   }

   /**
    * Compares whole hours since BackgroundTime with CacheTimeOutInHr. The division truncates, so
    * with a timeout of 2 a gap of 2h59m gives 2 and is expired, while 1h59m gives 1 and is not.
    */
   public static boolean isCacheExpired(AppUpgradeCacheManager manager) {
      manager.getClass();
      long backgroundTime = 0L;
      boolean expired = false;
      int cacheTimeOutInHr;
      try {
         backgroundTime = PreferenceStore.getLong(manager.context, "BackgroundTime");
         cacheTimeOutInHr = Integer.parseInt(ShopUtils.lookupString("AppUpgrade", "CacheTimeOutInHr"));
      } catch (Exception e) {
         e.toString();
         String defaultText = AppHelper.defaultText;
         // A missing or non-numeric timeout ends up here, and 0 makes any non-negative gap count
         // as expired.
         cacheTimeOutInHr = 0;
      }

      // elapsed time since going to background, in whole hours
      return (AppHelper.getTodayMillis() - backgroundTime) / 3600000L >= cacheTimeOutInHr ? true : expired;
   }

   /**
    * Writes the timeout both as a content-provider row and into the AppUpgrade map of
    * Registry.cache.
    */
   public static void saveCacheTimeout(AppUpgradeCacheManager manager, AppUpgradeNotification notification) {
      manager.getClass();
      ContentValues[] valuesArray = new ContentValues[1];
      ContentValues values = new ContentValues();
      valuesArray[0] = values;
      values.put("feature", "AppUpgrade");
      values.put("key", "CacheTimeOutInHr");
      values.put("value", notification.getCacheTimeOutInHr());
      manager.context.getContentResolver().bulkInsert(AppConfigContentProvider.contentUri, valuesArray);
      String cacheTimeOutInHr = notification.getCacheTimeOutInHr();
      // Reuses any cached AppUpgrade map so that its other keys survive.
      SimpleArrayMap map = (ArrayMap)Registry.cache.get("AppUpgrade");
      if (map == null) {
         map = new ArrayMap();
      }

      map.put("CacheTimeOutInHr", cacheTimeOutInHr);
      Registry.cache.put("AppUpgrade", map);
   }

   /**
    * Schedules a foreground check 500 ms out, then acts only if BackgroundTimeAppConfigCall is
    * set. Example: with a setting of 30 minutes and a last hit 45 minutes ago, 45 >= 30, so config
    * is initialized again; at 29 minutes nothing is fetched.
    */
   public final void refreshAppConfig() {
      // check the foreground activity shortly after the app comes back
      (new Handler(Looper.getMainLooper())).postDelayed(new AppForegroundTester$1(this), 500L);
      Context appContext = this.context;
      if (PreferenceStore.getBoolean(appContext, "BackgroundTimeAppConfigCall", Boolean.valueOf(false))) {
         FeedbackState.getInstance().campaignPending = Boolean.valueOf(true);
         // The flag is cleared before the time test, so one set flag leads to at most one test.
         PreferenceStore.putBoolean(appContext, "BackgroundTimeAppConfigCall", false);
         long lastHitTime = PreferenceStore.getLong(appContext, "appconfig_service_hit_time");
         // elapsed time since the last config call, in whole minutes
         if ((AppHelper.getTodayMillis() - lastHitTime) / 60000L >= Integer.parseInt(SessionCookieHelper.getConfigValue(ShopUtils.lookupString("AppConfig", "AppConfigCallInMinutes")))) {
            Application app = CookieHelper.application;
            f.E(app);
            AppConfigManager.initialize(app, true);
         }
      }

   }

   /**
    * Requires at least one app task, because get(0) throws on an empty list.
    */
   public final String getTopActivityClassName() {
      return ((ActivityManager)this.context.getSystemService("activity")).getAppTasks().get(0).getTaskInfo().topActivity.getClassName();
   }

   public final void recordMainActivityTime() {
      if ("com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity".equals(this.getTopActivityClassName())) {
         Application app = CookieHelper.application;
         BasketCallTriggerStore.saveBasketCount(app, String.valueOf(System.currentTimeMillis()));
      }

   }

   /**
    * Clears HOLDING_PAGE_RESPONCES before the network test, so it is removed even when no request
    * is sent. The callback here takes 1, where the foregroundTesterTask field's takes 0.
    */
   public final void startUpgradeCheck() {
      if (!"com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity".equals(this.getTopActivityClassName())) {
         Context appContext = this.context;
         PreferenceStore.remove(appContext, "HOLDING_PAGE_RESPONCES");
         if (AppHelper.isNetworkConnected(CookieHelper.application)) {
            l_2 serviceCall = new l_2(6);
            Application app = CookieHelper.application;
            AppUpgradeCallback callback = new AppUpgradeCallback(this, 1);
            appContext.getString(R.string.device_resolution);
            serviceCall.l(app, callback, AppHelper.getServiceUrl(10));
         }
      }

   }
}
