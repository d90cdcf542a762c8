package com.selviren.mobile.sdk.core.expresscheckout.delegate

import com.selviren.mobile.sdk.api.expresscheckout.KlarnaExpressCheckoutButtonAuthorizationResponse
import com.selviren.mobile.sdk.api.expresscheckout.KlarnaExpressCheckoutError

/**
 * What the express checkout button tells its integrator: an authorization response, or an error.
 */
internal interface ExpressCheckoutCallback {
    fun onAuthorization(response: KlarnaExpressCheckoutButtonAuthorizationResponse)

    fun onError(error: KlarnaExpressCheckoutError)
}
