/*
 * Top-level home-screen reply that extends BaseResponse, adding customer info and an offer block
 * beside the inherited service status. isSuccess overrides the base check with a stricter test on
 * that status.
 */
package com.calberel.android.application.offers.transaction.response;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class AppHomeResponse extends BaseResponse{

	private static final long serialVersionUID = 1L;

	@SerializedName("cstInfo")
	private CustInfo cstInfo;
	@SerializedName("offer")
	private AppHome offer;
	
	public static final String SUCCESS_STATUS_CODE = "SUCCESS";
	public static final String SUCCESS_CODE = "200" ;

	public CustInfo getCustInfo() {
		return cstInfo;
	}

	public AppHome getOffer() {
		return offer;
	}

	@SuppressWarnings("unused")
	public void setOffer(AppHome offer) {
		this.offer = offer;
	}

	@Override
	public String toJson() {
		return new Gson().toJson(this);
	}

	/**
	 * True only when the status exists, its message equals "SUCCESS" and its code equals "200",
	 * both compared ignoring case. A null status, or a null message or code, gives false.
	 */
	@Override
	public boolean isSuccess() {
		return ((getServiceStatus() != null) && (SUCCESS_STATUS_CODE.equalsIgnoreCase(getServiceStatus().getMessage()))&&
				SUCCESS_CODE.equalsIgnoreCase(getServiceStatus().getCode()));
	}

}
