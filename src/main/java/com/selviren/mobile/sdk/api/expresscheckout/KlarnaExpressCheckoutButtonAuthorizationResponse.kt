/*
 * Declares an abstract class with no members, meant to be subclassed.
 */
package com.selviren.mobile.sdk.api.expresscheckout

abstract class KlarnaExpressCheckoutButtonAuthorizationResponse
