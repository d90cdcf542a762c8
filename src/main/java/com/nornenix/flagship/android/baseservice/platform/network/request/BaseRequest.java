/*
 * Builds the outgoing request model, which has two parts: a JSON body and a separate map of HTTP
 * header values. Either constructor fills the headers, including a device description that
 * initializeDeviceInfo computes once and caches in a static field shared by all instances. toJson
 * serializes only the non-transient fields, so the headers never appear in the body and must be
 * sent using getHeaderMap.
 */
package com.nornenix.flagship.android.baseservice.platform.network.request;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class BaseRequest implements Serializable {
    private String deviceInfo;
    @SerializedName("deviceType")
    private String deviceType = "1";
    /**
     * The empty string marks the value as not yet computed, so the device string is built once per
     * process and reused.
     */
    private static String DEV_INFO = "";

    /**
     * Marked transient, so both Gson and Java serialization skip it.
     */
    private transient Map<String, String> headerMap = new HashMap<>();


    /**
     * The transaction id is a random int from 0 to Integer.MAX_VALUE - 2, stored as decimal text,
     * so two requests can share one.
     */
    public BaseRequest(final String apiKey, final String affId, final String appVer) {
        headerMap.put("Boots-API-Key", apiKey);
        headerMap.put("X-Boots-AffId", affId);
        headerMap.put("X-Boots-DevInf", initializeDeviceInfo());
        headerMap.put("X-Boots-AppVer", appVer);
        headerMap.put("X-Boots-TransId",
                "" + new Random().nextInt(Integer.MAX_VALUE-1));
    }
        /**
         * Same header set as the API-key constructor, except the access token goes under
         * Authorization.
         */
        public BaseRequest(final String accessToken, final String affId, final String temp,
                           final String appVer) {
            headerMap.put("Authorization", accessToken);
            headerMap.put("X-Boots-AffId", affId);
            headerMap.put("X-Boots-DevInf", initializeDeviceInfo());
            headerMap.put("X-Boots-AppVer", appVer);
            headerMap.put("X-Boots-TransId",
                    "" + new SecureRandom().nextInt(Integer.MAX_VALUE-1));
    }


    public static String initializeDeviceInfo() {
        if (DEV_INFO.equals("")) {
            // The result has the form "android <release> <MANUFACTURER>-<model>", e.g. "android 13
            // SAMSUNG-SM-G991B", which is 27 characters and is kept whole.
            StringBuilder append = new StringBuilder().append("android ");
            String devInfo = append.append(Build.VERSION.RELEASE).append(" ").append(Build.MANUFACTURER.toUpperCase())
                    .append("-").append(Build.MODEL).toString();
            DEV_INFO = devInfo;
            // Anything past 30 characters is cut off, so a long model name may be truncated
            // mid-word.
            if (DEV_INFO.length() > 30)
                DEV_INFO = DEV_INFO.substring(0, 30);
        }
        return DEV_INFO;
    }

    public Map getHeaderMap() {
        // The live map is returned, so a caller's changes alter this request's headers.
        return headerMap;
    }

    public void setDeviceType(final String deviceType) {
        this.deviceType = deviceType;
    }

    /*
                               Below methods are Utility method
                               */
    public  String toJson() {
        return new Gson().toJson(this);
    }
}
