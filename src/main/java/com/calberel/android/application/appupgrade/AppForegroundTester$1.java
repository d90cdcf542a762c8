/*
 * A Runnable that reconciles the saved upgrade notification with the remote cache timeout. Then,
 * when the app is in the foreground or nothing is saved, it marks BackgroundTime and schedules an
 * alarm. It reads remote config and deserializes the stored notification through AppUpgradeStore.
 * Throughout, it uses the enclosing tester's context, application and key.
 */
package com.calberel.android.application.appupgrade;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import logging.Logger2;

import com.calberel.android.application.appupgrade.model.AppUpgradeNotification;
import com.calberel.android.application.model.AppUpgradeStore;

import java.io.IOException;

import common.Analytics;
import config.RemoteConfig;

import alarms.AlarmScheduler;

final class AppForegroundTester$1
  implements Runnable
{
  public final AppForegroundTester tester;

  public AppForegroundTester$1(AppForegroundTester paramAppForegroundTester)
  {
    this.tester = paramAppForegroundTester;
  }

  @Override
  public final void run()
  {
    String str1 = RemoteConfig.getString("AppUpgrade", "CacheTimeOutInHr");
    try
    {
      AppUpgradeNotification localAppUpgradeNotification = (AppUpgradeNotification)AppUpgradeStore.read(this.tester.context);
      if (localAppUpgradeNotification != null)
      {
        String str2 = localAppUpgradeNotification.getCacheTimeOutInHr();
        // The stored timeout is re-cached only when it is non-empty, not the text "null", and
        // differs from the remote value ignoring case; for example, stored "24" against remote
        // "12" re-caches.
        if ((!str2.equalsIgnoreCase("null")) && (!TextUtils.isEmpty(str2)) && (!str1.equalsIgnoreCase(str2)))
          AppForegroundTester.cacheNotification(this.tester, localAppUpgradeNotification);
      }
      boolean bool = AppForegroundTester.isInForeground(this.tester);
      Application localApplication = this.tester.application;
      Context localContext = this.tester.context;
      // A missing saved notification also takes this path; the alarm interval comes from
      // Analytics.getIntervalMillis(5).
      if ((localAppUpgradeNotification == null) || (bool))
      {
        AppUpgradeStore.markTime(localContext, "BackgroundTime");
        AlarmScheduler localAlarmScheduler = new AlarmScheduler(20);
        localAlarmScheduler.schedule(localApplication, this.tester.key, Analytics.getIntervalMillis(5));
      }
      else
      {
        if (!bool)
          return;
        localAppUpgradeNotification.setCancelled(false);
        AppUpgradeStore.save(localAppUpgradeNotification, localContext);
        AppUpgradeStore.markTime(localContext, "BackgroundTime");
        AlarmScheduler localAlarmScheduler1 = new AlarmScheduler(20);
        localAlarmScheduler1.schedule(localApplication, this.tester.key, Analytics.getIntervalMillis(5));
        return;
      }
    }
    catch (IOException localIOException)
    {
      // A failed read, from IO or class lookup, is logged, and the method ends without marking the
      // time or scheduling.
      String str3 = Analytics.TAG;
      Logger2.logError(localIOException, "c");
      return;
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      String str4 = Analytics.TAG;
      Logger2.logError(localClassNotFoundException, "c");
    }
  }
}
