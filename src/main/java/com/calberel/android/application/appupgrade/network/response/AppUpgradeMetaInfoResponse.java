/*
 * Gson model of the meta-inf block, holding its appVersion, brand and platform strings as
 * received.
 */
package com.calberel.android.application.appupgrade.network.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.calberel.android.application.baseservice.platform.network.response.BaseResponse;

public class AppUpgradeMetaInfoResponse extends BaseResponse {
   private static final long serialVersionUID = 1L;
   @SerializedName("appVersion")
   private String appVersion;
   @SerializedName("brand")
   private String brand;
   @SerializedName("platform")
   private String platform;

   public String getAppVersion() {
      return this.appVersion;
   }

   public String getBrand() {
      return this.brand;
   }

   public String getPlatform() {
      return this.platform;
   }

   /**
    * Each getter returns null when its key is absent, and toJson leaves such fields out.
    */
   public String toJson() {
      return (new Gson()).toJson(this);
   }
}
