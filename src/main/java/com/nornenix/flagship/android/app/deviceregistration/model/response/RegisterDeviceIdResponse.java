/*
 * Response to device registration; adds only the device ID string to what BaseResponse carries.
 */
package com.nornenix.flagship.android.app.deviceregistration.model.response;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;

public class RegisterDeviceIdResponse extends BaseResponse {
  private String deviceId;

  public String getDeviceId() {
    return this.deviceId;
  }
}
