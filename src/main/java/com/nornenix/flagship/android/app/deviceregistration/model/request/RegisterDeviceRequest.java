/*
 * Request body for registering a device. The channel ID, token and push preference sit in its own
 * fields. The base request gets the Authorization and Aff_ID values read through ShopUtils, device
 * info and the caller's auth key.
 */
package com.nornenix.flagship.android.app.deviceregistration.model.request;

import com.nornenix.flagship.android.baseservice.platform.network.request.BaseRequest;

import app.config2.ShopUtils;

public class RegisterDeviceRequest extends BaseRequest {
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

  public RegisterDeviceRequest(String uaChannelId, String token, PushPref pushPref, String authKey) {
    // initializeDeviceInfo can run inside the super arguments only because it is static, since no
    // instance method may run before the superclass constructor returns.
    super(ShopUtils.lookupString("Device_Registration", "Authorization"), ShopUtils.lookupString("Boots", "Aff_ID"), initializeDeviceInfo(), authKey);
    this.uaChannelId = uaChannelId;
    this.token = token;
    this.pushPref = pushPref;
  }
}
