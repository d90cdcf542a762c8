/*
 * Gson model of the appConfigParams object, whose only field is the nested appUpgrade block.
 */
package com.calberel.android.application.appupgrade.network.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;

public class AppUpgradeConfigResponse extends BaseResponse {
   private static final long serialVersionUID = 1L;
   @SerializedName("appUpgrade")
   AppUpgradeResponse appUpgradeResponse;

   /**
    * Returns null when the JSON had no appUpgrade key.
    */
   public AppUpgradeResponse getAppUpgradeResponse() {
      return this.appUpgradeResponse;
   }

   public String toJson() {
      return (new Gson()).toJson(this);
   }
}
