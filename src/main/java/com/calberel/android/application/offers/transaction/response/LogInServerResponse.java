/*
 * Reply of the offers login service: the service status and the login details (session id,
 * customer number, card number and message) in a LoginResponse.
 */
package com.calberel.android.application.offers.transaction.response;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class LogInServerResponse extends BaseResponse {

	@SerializedName("loginResponse")
	private LoginResponse loginResponse;

	public LoginResponse getLoginResponse() {
		return loginResponse;
	}
}
