/*
 * Builds the body of the "appConfigV2" request. The constructor passes that name and appVersion to
 * BaseRequest and stores six strings. toJson then writes them out under their @SerializedName
 * keys.
 */
package com.calberel.android.application.appconfig.service.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.calberel.android.application.baseservice.platform.network.request.BaseRequest;

import java.security.SignatureException;

public class AppConfigServiceRequest
extends BaseRequest {
    @SerializedName(value="brand")
    private String brand;
    @SerializedName(value="platform")
    private String platform;
    @SerializedName(value="appParam")
    private String appParam;
    @SerializedName(value="isFeature")
    private String isFeature;
    @SerializedName(value="version")
    private String version;
    @SerializedName(value="appVersion")
    private String appVersion;

    /**
     * appVersion is the third argument but is both sent to the base class and kept as a field;
     * only the super call can raise the declared SignatureException.
     */
    public AppConfigServiceRequest(String brand, String platform, String appVersion, String appParam, String isFeature, String version) throws SignatureException {
        super("appConfigV2", appVersion);
        this.brand = brand;
        this.platform = platform;
        this.appParam = appParam;
        this.isFeature = isFeature;
        this.version = version;
        this.appVersion = appVersion;
    }

    @Override
    public String toJson() {
        // A Gson instance with default settings leaves null fields out of the JSON.
        return new Gson().toJson(this);
    }
}
