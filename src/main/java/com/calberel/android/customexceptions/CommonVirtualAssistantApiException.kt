/*
 * Exception carrying only a message, with no extra state.
 */
package com.calberel.android.customexceptions

class CommonVirtualAssistantApiException (message: String) : Exception(message)
