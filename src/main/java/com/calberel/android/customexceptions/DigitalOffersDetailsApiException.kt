/*
 * Exception subclass that only forwards its message, so callers can catch this failure separately.
 */
package com.calberel.android.customexceptions

class DigitalOffersDetailsApiException(message: String) : Exception(message)
