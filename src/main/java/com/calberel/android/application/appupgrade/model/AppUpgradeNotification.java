/*
 * Holds one upgrade message for the user: its text, the allowAppUse and isUpgrade flags that
 * decide its kind, version data, and the cache timeout string that
 * AppUpgradeCacheManager.saveCacheTimeout persists. Only isShown, isCancelled, appVersion and
 * currentLiveVersions are non-final, and only the first two have setters.
 */
package com.calberel.android.application.appupgrade.model;

import java.io.Serializable;

public final class AppUpgradeNotification implements Serializable {
   public static final String WS_FAILED_FLAG = "WSFailedFalg";
   private String appVersion;
   private final boolean allowAppUse;
   private final String cacheTimeOutInHr;
   private String[] currentLiveVersions;
   private final boolean isUpgrade;
   private final String message;
   private final boolean repeat;
   private final String title;
   private boolean isCancelled = false;
   private boolean isShown;

   public AppUpgradeNotification(String title, String message, boolean repeat, boolean allowAppUse, boolean isUpgrade, String cacheTimeOutInHr, String appVersion, String[] currentLiveVersions) {
      this.title = title;
      this.message = message;
      this.repeat = repeat;
      this.allowAppUse = allowAppUse;
      this.isUpgrade = isUpgrade;
      // Every notification starts out neither shown nor cancelled.
      this.isShown = false;
      this.cacheTimeOutInHr = cacheTimeOutInHr;
      this.appVersion = appVersion;
      this.currentLiveVersions = currentLiveVersions;
   }

   public final String getAppVersion() {
      return this.appVersion;
   }

   public final String getCacheTimeOutInHr() {
      return this.cacheTimeOutInHr;
   }

   /**
    * Returns the array itself, so changes made by the caller show up here.
    */
   public final String[] getCurrentLiveVersions() {
      return this.currentLiveVersions;
   }

   public final String getMessage() {
      return this.message;
   }

   public final String getTitle() {
      return this.title;
   }

   public final boolean isAllowAppUse() {
      return this.allowAppUse;
   }

   public final boolean isCancelled() {
      return this.isCancelled;
   }

   /**
    * The three kinds split on the two flags. allowAppUse without upgrade is downtime, upgrade
    * without allowAppUse is forced, and both together is a notify; with neither set, all three
    * return false.
    */
   public final boolean isDownTimeMessage() {
      return this.allowAppUse && !this.isUpgrade;
   }

   public final boolean isForceMessage() {
      return !this.allowAppUse && this.isUpgrade;
   }

   public final boolean isNotifyMessage() {
      return this.allowAppUse && this.isUpgrade;
   }

   public final boolean isRepeat() {
      return this.repeat;
   }

   public final boolean isShown() {
      return this.isShown;
   }

   public final boolean isUpgrade() {
      return this.isUpgrade;
   }

   public final void setCancelled(boolean isCancelled) {
      this.isCancelled = isCancelled;
   }

   public final void setShown(boolean isShown) {
      this.isShown = isShown;
   }
}
