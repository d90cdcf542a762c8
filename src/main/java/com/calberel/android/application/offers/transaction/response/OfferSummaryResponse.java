/*
 * Reply of the offer summary service: the customer's details and the offer categories, each with
 * its subcategories or its own offer list. OfferSummaryTransaction.buildAdapter reshapes it.
 */
package com.calberel.android.application.offers.transaction.response;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferSummaryResponse extends BaseResponse {

	@SerializedName("cstInfo")
	private CustomerInfo customerInfo;
	@SerializedName("offCats")
	private List<OfferCategoryListItem> offerCategoryList;

	public CustomerInfo getCustomerInfo() {
		return customerInfo;
	}

	public List<OfferCategoryListItem> getOfferCategoryList() {
		return offerCategoryList;
	}
}
