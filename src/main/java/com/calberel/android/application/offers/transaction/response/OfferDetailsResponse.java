/*
 * Reply of the offer details service: the service status and the one offer that was asked for.
 */
package com.calberel.android.application.offers.transaction.response;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class OfferDetailsResponse extends BaseResponse {

	@SerializedName("offer")
	private OfferDetail offerDetail;

	public OfferDetail getOfferDetail() {
		return offerDetail;
	}
}
