/*
 * Response type for the channel ID update, adding nothing to BaseResponse.
 */
package com.nornenix.flagship.android.app.deviceregistration.model.response;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;

public class UpdateChannelIdResponse extends BaseResponse {
}
