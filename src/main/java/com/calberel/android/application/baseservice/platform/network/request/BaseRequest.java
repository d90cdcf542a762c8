package com.calberel.android.application.baseservice.platform.network.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.security.SignatureException;

/**
 * Body of a request to a service: the service name, the app version and, where given, the API
 * key, serialized with the subclass's own fields by toJson.
 */
public class BaseRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("serviceName")
    private String serviceName;

    @SerializedName("appVer")
    private String appVersion;

    @SerializedName("apiKey")
    private String apiKey;

    @SerializedName("view")
    private String view;

    public BaseRequest(String serviceName, String appVersion) throws SignatureException {
        this(serviceName, appVersion, null);
    }

    public BaseRequest(String serviceName, String appVersion, String apiKey) throws SignatureException {
        this.serviceName = serviceName;
        this.appVersion = appVersion;
        this.apiKey = apiKey;
    }

    public void setView(String view) {
        this.view = view;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
