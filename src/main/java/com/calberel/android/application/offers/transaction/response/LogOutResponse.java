/*
 * Logout reply that adds only a Gson-based toJson to BaseResponse, so its success check is
 * inherited unchanged.
 */
package com.calberel.android.application.offers.transaction.response;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;
import com.google.gson.Gson;

public class LogOutResponse extends BaseResponse {

	@Override
	public String toJson() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}

}
