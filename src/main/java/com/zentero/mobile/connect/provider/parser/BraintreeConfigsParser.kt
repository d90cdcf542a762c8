/*
 * Turns a Braintree checkout-info response into the SDK's BraintreeCheckoutInfo by handing the
 * whole mapping to the response's own conversion method.
 */
package com.zentero.mobile.connect.provider.parser

import com.zentero.mobile.connect.payment.processor.braintree.BraintreeCheckoutInfo
import com.zentero.mobile.connect.provider.model.response.BraintreeCheckoutInfoResponse

class BraintreeConfigsParser :
    AbstractResponseParser<BraintreeCheckoutInfo, BraintreeCheckoutInfoResponse>() {
    override fun parseResponse(response: BraintreeCheckoutInfoResponse): BraintreeCheckoutInfo =
        response.toBraintreeCheckoutInfo()
}
