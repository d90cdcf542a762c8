/*
 * Exception subclass adding no state beyond the message it hands to Exception.
 */
package com.calberel.android.customexceptions

class DigitalOffersUpdateApiException(message: String) : Exception(message)
