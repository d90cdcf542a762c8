/*
 * Reply of the update offer status service (clipping an offer to the card): only the service
 * status that BaseResponse carries.
 */
package com.calberel.android.application.offers.transaction.response;

import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;

public class UpdateOfferStatusResponse extends BaseResponse {
}
