/*
 * Exception subclass that only passes its message to Exception, giving callers a distinct type to
 * catch.
 */
package com.calberel.android.customexceptions

class DigitalOffersApiException(message: String) : Exception(message)
