/*
 * Reply of the update service when offers are marked viewed. The service sends only a status;
 * offerTypes is set from the request, so the receiver knows which offer lists were marked.
 */
package com.calberel.android.application.offers.transaction.response;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;

public class UpdateViewedOffersStatusResponse extends BaseResponse {

	private String[] offerTypes;

	public UpdateViewedOffersStatusResponse() {
	}

	public UpdateViewedOffersStatusResponse(String[] offerTypes) {
		this.offerTypes = offerTypes;
	}

	public String[] getOfferTypes() {
		return offerTypes;
	}

	public void setOfferTypes(String[] offerTypes) {
		this.offerTypes = offerTypes;
	}
}
