/*
 * Common base for offer requests. It fills the BaseRequest fields from remote config and
 * analytics, and adds a country code and a fixed channel.
 */
package com.calberel.android.application.offers.transaction.request;

import com.nornenix.flagship.android.baseservice.platform.network.request.BaseRequest;
import com.calberel.android.framework.component.transaction.ITransactionRequest;

import hr.Analytics;

import config.RemoteConfig;

import prefs.OfferPrefsKeys;

public class OfferBaseRequest extends BaseRequest implements ITransactionRequest {

    private final String channel;

    private final String ctryCode;

    /**
     * Authorization is read from the Offers remote-config group. Both constructors pass the Aff_ID
     * value, an empty string and the analytics tracking id to BaseRequest in the same order.
     */
    public OfferBaseRequest(String ctryCode) {
        super(RemoteConfig.getValue("Offers", "Authorization"), RemoteConfig.getValue("Boots", "Aff_ID"), "", Analytics.getTrackingId(OfferPrefsKeys.context));
        // Device type is cleared to null after BaseRequest is built.
        setDeviceType(null);
        this.ctryCode = ctryCode;
        channel = "1";
    }

    /**
     * Same as the constructor above, except the caller supplies the authorization.
     */
    public OfferBaseRequest(String ctryCode, String authorization) {
        super(authorization, RemoteConfig.getValue("Boots", "Aff_ID"), "", Analytics.getTrackingId(OfferPrefsKeys.context));
        setDeviceType(null);
        this.ctryCode = ctryCode;
        channel = "1";
    }

    public String getChannel() {
        return channel;
    }

    public String getCtryCode() {
        return ctryCode;
    }

}
