/*
 * Gson model of the appUpgrade block, with every value kept as the raw JSON string. This includes
 * the flags isUpgrade, allowAppUsage and messageRepeat, which have to become booleans before an
 * AppUpgradeNotification can be built.
 */
package com.calberel.android.application.appupgrade.network.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.calberel.android.application.baseservice.platform.network.response.BaseResponse;

public class AppUpgradeResponse extends BaseResponse {
   private static final long serialVersionUID = 1L;
   @SerializedName("isUpgrade")
   private String isUpgrade;
   /**
    * Several JSON keys differ from the field names: allowAppUsage, messageBody, cacheTime and
    * newAppVersion map to allowAppUse, message, cacheTimeOutInHr and appVersion.
    */
   @SerializedName("allowAppUsage")
   private String allowAppUse;
   @SerializedName("messageTitle")
   private String messageTitle;
   @SerializedName("messageRepeat")
   private String messageRepeat;
   @SerializedName("messageBody")
   private String message;
   @SerializedName("cacheTime")
   private String cacheTimeOutInHr;
   @SerializedName("newAppVersion")
   private String appVersion;
   @SerializedName("currentLiveVersions")
   private String[] currentLiveVersions;

   public String getAllowAppUse() {
      return this.allowAppUse;
   }

   public String getAppVersion() {
      return this.appVersion;
   }

   /**
    * Hours as text. Once saved through saveCacheTimeout, a non-numeric value makes isCacheExpired
    * treat the timeout as 0.
    */
   public String getCacheTimeOutInHr() {
      return this.cacheTimeOutInHr;
   }

   public String[] getCurrentLiveVersions() {
      return this.currentLiveVersions;
   }

   public String getIsUpgrade() {
      return this.isUpgrade;
   }

   public String getMessage() {
      return this.message;
   }

   public String getMessageRepeat() {
      return this.messageRepeat;
   }

   public String getMessageTitle() {
      return this.messageTitle;
   }

   public String toJson() {
      return (new Gson()).toJson(this);
   }
}
