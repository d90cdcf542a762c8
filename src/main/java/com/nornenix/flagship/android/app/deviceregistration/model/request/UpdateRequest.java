/*
 * Request body for updating a device's channel ID, token and push preference. It passes
 * BaseRequest the same configured Authorization value, Aff_ID value and device info as
 * RegisterDeviceRequest, puts the session ID in the last slot and sends the device ID as a header.
 */
package com.nornenix.flagship.android.app.deviceregistration.model.request;

import android.content.Context;

import com.nornenix.flagship.android.baseservice.platform.network.request.BaseRequest;

import app.config2.ShopUtils;

public class UpdateRequest extends BaseRequest {
  private PushPref pushPref;
  private String token;
  private String uaChannelId;

  public PushPref getPushPref() {
    return this.pushPref;
  }

  public String getToken() {
    return this.token;
  }

  public String getUaChannelId() {
    return this.uaChannelId;
  }

  public void setPushPref(PushPref pushPref) {
    this.pushPref = pushPref;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void setUaChannelId(String uaChannelId) {
    this.uaChannelId = uaChannelId;
  }

  public UpdateRequest(Context context, String uaChannelId, String token, PushPref pushPref, String deviceId, String sessionId) {
    super(ShopUtils.lookupString("Device_Registration", "Authorization"), ShopUtils.lookupString("Boots", "Aff_ID"), initializeDeviceInfo(), sessionId);
    // Runs after super, so the header goes into the map the base request set up; the device ID is
    // sent as this header rather than as a body field.
    this.getHeaderMap().put("X-Boots-M-Authorization" , deviceId);
    this.uaChannelId = uaChannelId;
    this.token = token;
    this.pushPref = pushPref;
  }
}
