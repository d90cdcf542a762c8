/*
 * Request body for the app configuration service, sent under the name appConfigV2 passed to
 * BaseRequest. The Gson-annotated fields become JSON keys through toJson, while isFromAppStart is
 * transient, so it stays with the caller and is never serialized.
 */
package com.calberel.android.application.appupgrade.network.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.calberel.android.application.baseservice.platform.network.request.BaseRequest;

import java.security.SignatureException;

public class AppUpgradeRequest extends BaseRequest {
   private static final long serialVersionUID = 4399526908842848534L;
   @SerializedName("isFeature")
   private String isFeature;
   @SerializedName("brand")
   private String brand;
   @SerializedName("platform")
   private String platform;
   @SerializedName("version")
   private String version;
   @SerializedName("appVersion")
   private String appVersion;
   @SerializedName("appParam")
   private String appParam;
   private transient boolean isFromAppStart;

   /**
    * appVersion goes both to BaseRequest and to the serialized field, and view is set to null
    * after the base setup.
    */
   public AppUpgradeRequest(String brand, String platform, String appVersion, String appParam, String isFeature, String version, String apiKey, boolean isFromAppStart) throws SignatureException {
      super("appConfigV2", appVersion, apiKey);
      this.brand = brand;
      this.platform = platform;
      this.appVersion = appVersion;
      this.appParam = appParam;
      this.isFeature = isFeature;
      this.version = version;
      this.isFromAppStart = isFromAppStart;
      this.setView((String)null);
   }

   public String getAppParam() {
      return this.appParam;
   }

   public String getAppVersion() {
      return this.appVersion;
   }

   public String getBrand() {
      return this.brand;
   }

   public String getIsFeature() {
      return this.isFeature;
   }

   public String getPlatform() {
      return this.platform;
   }

   public String getVersion() {
      return this.version;
   }

   public boolean isFromAppStart() {
      return this.isFromAppStart;
   }

   /**
    * A default Gson serializes the declared fields of this class and its superclasses, skipping
    * transient and null ones.
    */
   @Override
   public String toJson() {
      return (new Gson()).toJson(this);
   }
}
