/*
 * A Runnable that processes an upgrade-service JSON reply: Gson maps it to
 * AppUpgradeServiceResponse, a successful reply without a payload clears the store, and a payload
 * becomes an AppUpgradeNotification. That notification is saved, cached on the manager and
 * announced with message 111 on the manager's handler. This happens only when the installed version
 * is live but older than the advertised one, or when it is a downtime message.
 */
package com.calberel.android.application.appupgrade;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import logging.Logger2;

import com.google.gson.Gson;
import com.calberel.android.application.appconfig.db.AppConfigContentProvider;
import com.calberel.android.application.appupgrade.model.AppUpgradeNotification;
import com.calberel.android.application.appupgrade.network.response.AppUpgradeResponse;
import com.calberel.android.application.appupgrade.network.response.AppUpgradeServiceResponse;
import com.calberel.android.application.model.PreferenceStore;

import org.json.JSONObject;

import app.common2.AppHelper;

final class AppForegroundTester$2$1
  implements Runnable
{
  /**
   * Gives access to the manager whose context, application and handler run uses.
   */
  public final AppUpgradeCallback callback;
  public final JSONObject responseJson;

  public AppForegroundTester$2$1(AppUpgradeCallback paramCallback, JSONObject paramJSONObject)
  {
    this.callback = paramCallback;
    this.responseJson = paramJSONObject;
  }

  @Override
  public final void run()
  {
    try
    {
      String str1 = this.responseJson.toString();
      AppUpgradeServiceResponse localAppUpgradeServiceResponse = new Gson().fromJson(str1, AppUpgradeServiceResponse.class);
      // Success at both levels with no upgrade payload wipes the stored notification; the next
      // block then does nothing.
      if ((localAppUpgradeServiceResponse != null) && (localAppUpgradeServiceResponse.isSuccess()) && (localAppUpgradeServiceResponse.getAppUpgradeConfigResponse() != null) && (localAppUpgradeServiceResponse.getAppUpgradeConfigResponse().isSuccess()) && (localAppUpgradeServiceResponse.getAppUpgradeConfigResponse().getAppUpgradeResponse() == null))
        PreferenceStore.clearUpgradeNotification(this.callback.owner.context);
      String str2 = AppHelper.getAppVersion(this.callback.owner.context);
      // This block checks neither success flag, only that the payload is present.
      if ((localAppUpgradeServiceResponse != null) && (localAppUpgradeServiceResponse.getAppUpgradeConfigResponse() != null) && (localAppUpgradeServiceResponse.getAppUpgradeConfigResponse().getAppUpgradeResponse() != null))
      {
        Context localContext = this.callback.owner.application;
        // The flag write holds prefsLock and uses commit, so it is written synchronously before
        // the notification is built.
        synchronized (PreferenceStore.LOCK)
        {
          SharedPreferences.Editor localEditor = localContext.getSharedPreferences(PreferenceStore.prefName, Context.MODE_PRIVATE).edit();
          localEditor.putBoolean("WSFailedFalg", false);
          localEditor.commit();
        }
        AppUpgradeResponse localAppUpgradeResponse = localAppUpgradeServiceResponse.getAppUpgradeConfigResponse().getAppUpgradeResponse();
        AppUpgradeNotification localAppUpgradeNotification = new AppUpgradeNotification(localAppUpgradeResponse.getMessageTitle(), localAppUpgradeResponse.getMessage(), Boolean.parseBoolean(localAppUpgradeResponse.getMessageRepeat()), Boolean.parseBoolean(localAppUpgradeResponse.getAllowAppUse()), Boolean.parseBoolean(localAppUpgradeResponse.getIsUpgrade()), localAppUpgradeResponse.getCacheTimeOutInHr(), localAppUpgradeResponse.getAppVersion(), localAppUpgradeResponse.getCurrentLiveVersions());
        boolean bool = false;
        String[] arrayOfString = localAppUpgradeServiceResponse.getAppUpgradeConfigResponse().getAppUpgradeResponse().getCurrentLiveVersions();
        int i = arrayOfString.length;
        // Exact string match: installed "5.2" against live ["5.2","5.3"] sets bool.
        for (int j = 0; j < i; j++)
        {
          String str3 = arrayOfString[j];
          if (str3.equals(str2))
            bool = true;
        }
        // Returns early when the provider instance is null. Otherwise, installed 5.2 that is live
        // against advertised 5.3 passes. A non-numeric version on the live path makes parseFloat
        // throw, and the catch below ends the run.
        if ((AppConfigContentProvider.contentUri == null) || (((!bool) || (!(Float.parseFloat(str2) < Float.parseFloat(localAppUpgradeServiceResponse.getAppUpgradeConfigResponse().getAppUpgradeResponse().getAppVersion())))) && (!localAppUpgradeNotification.isDownTimeMessage())))
          return;
        // Only a timeout that parses to a positive whole number stores the current time under
        // BackgroundTime; "0" skips it, and a non-numeric value throws into the catch.
        if ((!TextUtils.isEmpty(localAppUpgradeNotification.getCacheTimeOutInHr())) && (Integer.parseInt(localAppUpgradeNotification.getCacheTimeOutInHr()) > 0))
          PreferenceStore.putLong(this.callback.owner.context.getApplicationContext(), "BackgroundTime", AppHelper.getTodayMillis());
        PreferenceStore.writeStoredObject(localAppUpgradeNotification, this.callback.owner.context);
        AppUpgradeCacheManager.saveCacheTimeout(this.callback.owner, localAppUpgradeNotification);
        this.callback.owner.mainHandler.sendEmptyMessage(111);
      }
    }
    catch (Exception localException)
    {
      // Any failure, from Gson, number parsing or a null field, is logged and skips the remaining
      // steps.
      Logger2.logError(localException, "AppUpgradeCacheManager");
    }
  }
}
