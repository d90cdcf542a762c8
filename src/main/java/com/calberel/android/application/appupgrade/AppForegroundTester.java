/*
 * Runs the app's upgrade-notice check. scheduleAppConfigCall decides after a 500 ms delay whether
 * to call the upgrade service, upgradeCallback parses the reply on a worker thread and stores an
 * AppUpgradeNotification, and handler then either only ends the check or sends the user to the
 * app-start route. State is shared through PreferenceStore (the serialized notice and the
 * BackgroundTime stamp) and through the AppUpgrade/CacheTimeOutInHr config value, which
 * saveCacheTimeOut writes to the content provider and to DeviceUtils. Message 111 means a notice
 * was stored and may be shown, while 112 only ends the check; checkGarteRen separately requests
 * the holding-page response unless the home activity is on top.
 */
package com.calberel.android.application.appupgrade;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.calberel.android.application.appconfig.db.AppConfigContentProvider;
import com.calberel.android.application.appupgrade.model.AppUpgradeNotification;
import com.calberel.android.application.appupgrade.network.response.AppUpgradeResponse;
import com.calberel.android.application.appupgrade.network.response.AppUpgradeServiceResponse;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.mobile.android.appupgrade.R;

import shared.core.base.common.appconfig.AppConfigLoader;
import shared.core.base.common.appconfig.cache.AppConfigCache;
import shared.core.base.common.config.value.ConfigValues;
import modules.framework.base.common.navigation.ActivityNavigator;
import shared.core.base.common.network.service.ServiceClient;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.application.model.PreferenceStore;
import shared.core.base.common.time.TimeUtils;
import shared.core.base.common.upgrade.HoldingPageCallback;
import shared.core.base.common.upgrade.util.UpgradeUtils;
import modules.framework.base.common.logging.LogUtils;
import shared.core.base.runtime.activity.ActivityTracker;
import shared.core.base.runtime.app.AppHolder;
import shared.session.core.model.runtime.state.SessionState;

import java.io.IOException;

import org.json.JSONObject;

public class AppForegroundTester {
  public static final String TAG = "AppForegroundTester";
  
  public static AppForegroundTester instance = null;
  
  public final Application application;
  
  public final Context appContext;
  
  /**
   * onFailure and the normal ends of onSuccess post 111 or 112 to handler; a null reply, or an
   * exception inside the worker, posts nothing.
   */
  public ServiceRequest.Listener upgradeCallback = new ServiceRequest.Listener() {
      @Override
      public final void onFailure() {
        // Marks the stored notice cancelled so a later 111 does not navigate to it; read errors
        // are only printed, and 112 is still sent.
        try {
          AppUpgradeNotification appUpgradeNotification = (AppUpgradeNotification)PreferenceStore.readUpgradeNotification(AppForegroundTester.this.appContext);
          if (appUpgradeNotification != null) {
            appUpgradeNotification.setCancelled(true);
            PreferenceStore.writeUpgradeNotification(appUpgradeNotification, AppForegroundTester.this.appContext);
          } 
        } catch (IOException iOException) {
          iOException.printStackTrace();
        } catch (ClassNotFoundException classNotFoundException) {
          classNotFoundException.printStackTrace();
        } 
        AppForegroundTester.this.handler.sendEmptyMessage(112);
      }
      
      @Override
      public final void onSuccess(final JSONObject json) {
        if (json != null)
          (new Thread(new Runnable() {
                @Override
                public final void run() {
                  try {
                    Gson gson = new Gson();
                    AppUpgradeServiceResponse appUpgradeServiceResponse = (AppUpgradeServiceResponse)gson.fromJson(json.toString(), AppUpgradeServiceResponse.class);
                    // When both success flags are set but no upgrade response is present, any
                    // stored notice from an earlier reply is cleared.
                    if (appUpgradeServiceResponse != null && appUpgradeServiceResponse.isSuccess() && appUpgradeServiceResponse.getAppUpgradeConfigResponse() != null && appUpgradeServiceResponse.getAppUpgradeConfigResponse().isSuccess() && appUpgradeServiceResponse.getAppUpgradeConfigResponse().getAppUpgradeResponse() == null)
                      PreferenceStore.clearUpgradeNotification(AppForegroundTester.this.appContext); 
                    String appVersion = LogUtils.getAppVersion(AppForegroundTester.this.appContext);
                    if (appUpgradeServiceResponse != null && appUpgradeServiceResponse.getAppUpgradeConfigResponse() != null && appUpgradeServiceResponse.getAppUpgradeConfigResponse().getAppUpgradeResponse() != null) {
                      Context context = AppForegroundTester.this.application;
                      // Resets WSFailedFalg under PreferenceStore.LOCK; mode 0 is MODE_PRIVATE,
                      // and commit writes synchronously on this worker thread.
                      synchronized (PreferenceStore.LOCK) {
                        String prefsName = PreferenceStore.prefName;
                        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, 0);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("WSFailedFalg", false);
                        editor.commit();
                      } 
                      AppUpgradeResponse appUpgradeResponse = appUpgradeServiceResponse.getAppUpgradeConfigResponse().getAppUpgradeResponse();
                      String messageTitle = appUpgradeResponse.getMessageTitle();
                      String message = appUpgradeResponse.getMessage();
                      boolean messageRepeat = UpgradeUtils.parseFlag(appUpgradeResponse.getMessageRepeat());
                      boolean allowAppUse = UpgradeUtils.parseFlag(appUpgradeResponse.getAllowAppUse());
                      boolean isUpgrade = UpgradeUtils.parseFlag(appUpgradeResponse.getIsUpgrade());
                      String cacheTimeOutInHr = appUpgradeResponse.getCacheTimeOutInHr();
                      String latestVersion = appUpgradeResponse.getAppVersion();
                      String[] liveVersions = appUpgradeResponse.getCurrentLiveVersions();
                      AppUpgradeNotification appUpgradeNotification = new AppUpgradeNotification(messageTitle, message, messageRepeat, allowAppUse, isUpgrade, cacheTimeOutInHr, latestVersion, liveVersions);
                      String[] currentLiveVersions = appUpgradeServiceResponse.getAppUpgradeConfigResponse().getAppUpgradeResponse().getCurrentLiveVersions();
                      boolean isLiveVersion = false;
                      // isLiveVersion becomes true if any entry equals the running version string
                      // exactly, e.g. running "5.1" with live versions ["5.0","5.1"].
                      for (String version : currentLiveVersions) {
                        if (version.equals(appVersion))
                          isLiveVersion = true; 
                      } 
                      // Stores the notice and sends 111 only when the content URI is set and
                      // either the running version is live and numerically below the advertised
                      // one (5.1 < 5.2 as floats) or the notice is a downtime message; otherwise
                      // it sends 112.
                      if (AppConfigContentProvider.contentUri != null && ((isLiveVersion && Float.parseFloat(appVersion) < Float.parseFloat(appUpgradeServiceResponse.getAppUpgradeConfigResponse().getAppUpgradeResponse().getAppVersion())) || appUpgradeNotification.isDownTimeMessage())) {
                        // BackgroundTime is stamped only for a positive numeric timeout; a
                        // non-numeric value throws, lands in the catch below, and no message is
                        // sent.
                        if (!TextUtils.isEmpty(appUpgradeNotification.getCacheTimeOutInHr()) && Integer.parseInt(appUpgradeNotification.getCacheTimeOutInHr()) > 0)
                          PreferenceStore.putLong(AppForegroundTester.this.appContext.getApplicationContext(), "BackgroundTime", LogUtils.getCurrentTime()); 
                        PreferenceStore.writeUpgradeNotification(appUpgradeNotification, AppForegroundTester.this.appContext);
                        AppForegroundTester.saveCacheTimeOut(AppForegroundTester.this, appUpgradeNotification);
                        AppForegroundTester.this.handler.sendEmptyMessage(111);
                      } else {
                        AppForegroundTester.this.handler.sendEmptyMessage(112);
                      } 
                    } else {
                      AppForegroundTester.this.handler.sendEmptyMessage(112);
                    } 
                  } catch (Exception exception) {
                    DeviceUtils.logException(exception, AppForegroundTester.TAG);
                  } 
                }
              })).start();
      }
    };
  
  /**
   * Built with the no-argument Handler constructor, so messages run on the looper of the thread
   * that constructs this object, not on the worker thread that sends them.
   */
  public Handler handler = new Handler() {
      @Override
      public final void handleMessage(Message message) {
        switch (message.what) {
          case 111: {
            // The check is ended before the notice is read, so a read failure still leaves it
            // finished.
            UpgradeUtils.finishUpgradeCheck();
            AppUpgradeNotification appUpgradeNotification;
            try {
              appUpgradeNotification = (AppUpgradeNotification)PreferenceStore.readUpgradeNotification(AppForegroundTester.this.appContext);
            } catch (IOException iOException) {
              DeviceUtils.logException(iOException, AppForegroundTester.TAG);
              appUpgradeNotification = null;
            } catch (ClassNotFoundException classNotFoundException) {
              DeviceUtils.logException(classNotFoundException, AppForegroundTester.TAG);
              appUpgradeNotification = null;
            } 
            // A notice cancelled by onFailure is not shown.
            if (appUpgradeNotification != null && !appUpgradeNotification.isCancelled()) {
              Activity currentActivity = ActivityTracker.currentActivity;
              if (currentActivity != null) {
                String routeName = currentActivity.getString(R.string.route_appstart);
                // Navigation is skipped when the current activity's simple class name already
                // equals the app-start route name, ignoring case.
                if (!currentActivity.getClass().getSimpleName().equalsIgnoreCase(routeName)) {
                  Intent intent = new Intent();
                  intent.putExtra("is_from_app_upgrade", "true");
                  // 32768, 67108864 and 268435456 are Intent.FLAG_ACTIVITY_CLEAR_TASK,
                  // FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK, so the app-start screen
                  // opens in a fresh task with the back stack cleared.
                  intent.addFlags(32768);
                  intent.addFlags(67108864);
                  intent.addFlags(268435456);
                  ActivityNavigator.navigateTo(ActivityTracker.currentActivity, routeName, intent);
                } 
              } 
            } 
            break;
          }
          // There is no notice to show, so only the check is ended.
          case 112:
            UpgradeUtils.finishUpgradeCheck();
            break;
        } 
      }
    };
  
  /**
   * appContext is the application context, so preference and content-resolver access does not hold
   * any single activity.
   */
  public AppForegroundTester(Application application) {
    this.application = application;
    this.appContext = application.getApplicationContext();
  }
  
  /**
   * Clears BackgroundTime before the request, and onSuccess stamps it again only when the reply
   * carries a positive cache timeout; replies go to upgradeCallback.
   */
  public static void checkAndRequestAppConfig(AppForegroundTester appForegroundTester) {
    PreferenceStore.remove(appForegroundTester.appContext, "BackgroundTime");
    ServiceClient serviceClient = new ServiceClient();
    Application application = appForegroundTester.application;
    ServiceRequest.Listener listener = appForegroundTester.upgradeCallback;
    String version = LogUtils.getServiceVersion(5);
    serviceClient.request(application, listener, "HDPI", version);
  }
  
  public void checkGarteRen() {
    // The holding-page request is skipped while that home activity is on top of the first app
    // task.
    boolean bool = "com.nornenix.flagship.android.app.ui.home.activity.Home".equals(getTopActivityClassName());
    if (!bool) {
      // Drops the previous holding-page response before asking again, and asks only when the
      // network is available.
      PreferenceStore.remove(this.appContext, "HOLDING_PAGE_RESPONCES");
      bool = LogUtils.isNetworkAvailable(AppHolder.application);
      if (false != bool) {
        (new ServiceClient()).request(AppHolder.application, new HoldingPageCallback(this), this.appContext.getString(com.calberel.mobile.android.bootscommon.R.string.device_resolution), LogUtils.getServiceVersion(10));
        return;
      } 
    } 
  }
  
  public final String getTopActivityClassName() {
    // Reads the top activity of the first entry of ActivityManager.getAppTasks(); an empty task
    // list makes get(0) throw IndexOutOfBoundsException.
    return ((ActivityManager)this.appContext.getSystemService("activity")).getAppTasks().get(0).getTaskInfo().topActivity.getClassName();
  }
  
  /**
   * Compares whole hours since BackgroundTime with the configured timeout; if reading either value
   * throws, the timeout becomes 0, so any non-negative elapsed time counts as expired.
   */
  public static boolean isUpgradeServiceTimeExpired(AppForegroundTester appForegroundTester) {
    int i = 0;
    long l = 0L;
    try {
      l = PreferenceStore.getLong(appForegroundTester.appContext, "BackgroundTime");
      i = Integer.parseInt(DeviceUtils.getConfigValue("AppUpgrade", "CacheTimeOutInHr"));
    } catch (Exception exception) {
      LogUtils.logError("isUpgradeServiceTimeExpired", TAG, (new StringBuilder()).append("").append(exception.toString()).toString());
      i = 0;
    } 
    boolean bool = false;
    // Integer division truncates, so 3 h 59 min gives 3: with a timeout of 4 the result is false,
    // and with 3 it is true.
    long hours = (LogUtils.getCurrentTime() - l) / 3600000L;
    if (hours >= i)
      bool = true; 
    return bool;
  }
  
  /**
   * Writes the timeout as one feature/key/value row through bulkInsert on
   * AppConfigContentProvider.contentUri, and mirrors it with DeviceUtils.putConfigValue, which is
   * the value isUpgradeServiceTimeExpired reads back.
   */
  public static void saveCacheTimeOut(AppForegroundTester appForegroundTester, AppUpgradeNotification appUpgradeNotification) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("feature", "AppUpgrade");
    contentValues.put("key", "CacheTimeOutInHr");
    contentValues.put("value", appUpgradeNotification.getCacheTimeOutInHr());
    appForegroundTester.appContext.getContentResolver().bulkInsert(AppConfigContentProvider.contentUri, new ContentValues[] { contentValues });
    DeviceUtils.putConfigValue("AppUpgrade", "CacheTimeOutInHr", appUpgradeNotification.getCacheTimeOutInHr());
  }
  
  public final void scheduleAppConfigCall() {
    (new Handler()).postDelayed(new Runnable() {
          @Override
          public final void run() {
            String savedCacheTimeOut = DeviceUtils.getConfigValue("AppUpgrade", "CacheTimeOutInHr");
            try {
              AppUpgradeNotification appUpgradeNotification = (AppUpgradeNotification)PreferenceStore.readUpgradeNotification(AppForegroundTester.this.appContext);
              if (appUpgradeNotification != null) {
                String cacheTimeOutInHr = appUpgradeNotification.getCacheTimeOutInHr();
                // Re-saves the timeout only when the stored notice has a value that is neither
                // empty nor the text "null" and that differs from the saved one, ignoring case.
                if (!cacheTimeOutInHr.equalsIgnoreCase("null") && !TextUtils.isEmpty(cacheTimeOutInHr) && !savedCacheTimeOut.equalsIgnoreCase(cacheTimeOutInHr))
                  AppForegroundTester.saveCacheTimeOut(AppForegroundTester.this, appUpgradeNotification); 
              } 
              boolean expired = AppForegroundTester.isUpgradeServiceTimeExpired(AppForegroundTester.this);
              // The service is called only when no notice is stored or the timeout has expired; a
              // stored notice still within its timeout causes no request.
              if (appUpgradeNotification != null && !expired) {
                if (expired) {
                  appUpgradeNotification.setCancelled(false);
                  PreferenceStore.writeUpgradeNotification(appUpgradeNotification, AppForegroundTester.this.appContext);
                  AppForegroundTester.checkAndRequestAppConfig(AppForegroundTester.this);
                } 
              } else {
                AppForegroundTester.checkAndRequestAppConfig(AppForegroundTester.this);
              } 
            } catch (IOException iOException) {
              DeviceUtils.logException(iOException, AppForegroundTester.TAG);
            } catch (ClassNotFoundException classNotFoundException) {
              DeviceUtils.logException(classNotFoundException, AppForegroundTester.TAG);
            } 
          }
        }, 500L);
    // BackgroundTimeAppConfigCall is a one-shot flag: it is cleared at once and marks the session
    // as a background config call.
    if (PreferenceStore.getBoolean(this.appContext, "BackgroundTimeAppConfigCall", Boolean.valueOf(false))) {
      SessionState.getInstance().isBackgroundConfigCall = Boolean.valueOf(true);
      PreferenceStore.putBoolean(this.appContext, "BackgroundTimeAppConfigCall", false);
      long l = PreferenceStore.getLong(this.appContext, "appconfig_service_hit_time");
      long elapsedMinutes = TimeUtils.minutesSince(l);
      // Resets and reloads app config when the minutes since appconfig_service_hit_time reach
      // AppConfigCallInMinutes; e.g. 45 minutes elapsed with a setting of 30 triggers the reload,
      // while 20 minutes elapsed does not.
      if (elapsedMinutes >= Integer.parseInt(ConfigValues.normalize(DeviceUtils.getConfigValue("AppConfig", "AppConfigCallInMinutes")))) {
        Application application = AppHolder.application;
        AppConfigCache.reset(application);
        AppConfigLoader.load(application, true);
      } 
    } 
  }
}
