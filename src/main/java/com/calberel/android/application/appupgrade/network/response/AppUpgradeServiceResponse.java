/*
 * Top-level Gson envelope for the upgrade service reply. The upgrade data sits at
 * getAppUpgradeConfigResponse().getAppUpgradeResponse(), beside the meta-inf block.
 */
package com.calberel.android.application.appupgrade.network.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;

public class AppUpgradeServiceResponse extends BaseResponse {
   private static final long serialVersionUID = 1L;
   @SerializedName("appConfigParams")
   AppUpgradeConfigResponse appUpgradeConfigResponse;
   /**
    * SerializedName maps the hyphenated key, which cannot be a Java name. Either field is null
    * when its key is missing.
    */
   @SerializedName("meta-inf")
   AppUpgradeMetaInfoResponse metaInfo;

   public AppUpgradeConfigResponse getAppUpgradeConfigResponse() {
      return this.appUpgradeConfigResponse;
   }

   public AppUpgradeMetaInfoResponse getMetaInfo() {
      return this.metaInfo;
   }

   public String toJson() {
      return (new Gson()).toJson(this);
   }
}
