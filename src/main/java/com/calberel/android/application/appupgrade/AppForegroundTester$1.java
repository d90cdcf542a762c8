/*
 * A Runnable that reconciles the saved upgrade notification with the remote cache timeout. Then,
 * when the cache has expired or nothing is saved, it clears BackgroundTime and calls the upgrade
 * service. It reads remote config and deserializes the stored notification through PreferenceStore.
 * Throughout, it uses the manager's context, application and upgrade callback.
 */
package com.calberel.android.application.appupgrade;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import logging.Logger2;

import com.calberel.android.application.appupgrade.model.AppUpgradeNotification;
import com.calberel.android.application.model.PreferenceStore;

import java.io.IOException;

import app.common2.AppHelper;
import app.config2.ShopUtils;

import lib.android.paypal.com.magnessdk.l_2;

final class AppForegroundTester$1
  implements Runnable
{
  public final AppUpgradeCacheManager tester;

  public AppForegroundTester$1(AppUpgradeCacheManager paramAppForegroundTester)
  {
    this.tester = paramAppForegroundTester;
  }

  @Override
  public final void run()
  {
    String str1 = ShopUtils.lookupString("AppUpgrade", "CacheTimeOutInHr");
    try
    {
      AppUpgradeNotification localAppUpgradeNotification = (AppUpgradeNotification)PreferenceStore.readStoredObject(this.tester.context);
      if (localAppUpgradeNotification != null)
      {
        String str2 = localAppUpgradeNotification.getCacheTimeOutInHr();
        // The stored timeout is re-cached only when it is non-empty, not the text "null", and
        // differs from the remote value ignoring case; for example, stored "24" against remote
        // "12" re-caches.
        if ((!TextUtils.isEmpty(str2)) && (!str2.equalsIgnoreCase("null")) && (!str1.equalsIgnoreCase(str2)))
          AppUpgradeCacheManager.saveCacheTimeout(this.tester, localAppUpgradeNotification);
      }
      boolean bool = AppUpgradeCacheManager.isCacheExpired(this.tester);
      Application localApplication = this.tester.application;
      Context localContext = this.tester.context;
      // A missing saved notification also takes this path; the service URL comes from
      // AppHelper.getServiceUrl(5).
      if ((localAppUpgradeNotification == null) || (bool))
      {
        PreferenceStore.remove(localContext, "BackgroundTime");
        l_2 localAlarmScheduler = new l_2(6);
        localAlarmScheduler.l(localApplication, this.tester.foregroundTesterTask, AppHelper.getServiceUrl(5));
      }
      else
      {
        if (!bool)
          return;
        localAppUpgradeNotification.setCancelled(false);
        PreferenceStore.writeStoredObject(localAppUpgradeNotification, localContext);
        PreferenceStore.remove(localContext, "BackgroundTime");
        l_2 localAlarmScheduler1 = new l_2(6);
        localAlarmScheduler1.l(localApplication, this.tester.foregroundTesterTask, AppHelper.getServiceUrl(5));
        return;
      }
    }
    catch (IOException localIOException)
    {
      // A failed read, from IO or class lookup, is logged, and the method ends without marking the
      // time or scheduling.
      Logger2.logError(localIOException, "AppUpgradeCacheManager");
      return;
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      Logger2.logError(localClassNotFoundException, "AppUpgradeCacheManager");
    }
  }
}
