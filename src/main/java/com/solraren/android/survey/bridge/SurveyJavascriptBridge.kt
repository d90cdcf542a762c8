/*
 * Receives strings posted by the survey page's JavaScript and passes them on to listeners.
 * postMessage drops null or empty input. determineMessage then picks a type by substring: a size
 * payload goes to the layout listeners and a message payload goes to the message listeners. A
 * decode failure is logged and yields null, so no listener is called.
 */
package com.solraren.android.survey.bridge

import android.webkit.JavascriptInterface
import com.solraren.android.core.features.logging.Logger
import kotlinx.serialization.SerializationException

/**
 * Listeners are fixed at construction and called in list order, on the thread that invokes
 * postMessage.
 */
internal class SurveyJavascriptBridge(
    private val surveyMessageListeners: List<SurveyMessageListener> = emptyList(),
    private val surveyLayoutListeners: List<SurveyLayoutListener> = emptyList(),
) {
    private val logger = Logger("SurveyJavascriptBridge")

    /**
     * This annotation exposes the method to page scripts once the object is added to a WebView.
     */
    @JavascriptInterface
    fun postMessage(message: String?) {
        if (message.isNullOrEmpty()) {
            logger.e("Received null or empty message from survey")
            return
        }
        logger.d("Survey JS Bridge: $message")
        determineMessage(message)
    }

    private fun determineMessage(messageJson: String) {
        // The rect check runs first, so any payload that contains both words is decoded as a
        // SurveyFrameRect, even a message whose text mentions them. Only width and height reach
        // the listeners; x and y are dropped.
        if (messageJson.contains("width") && messageJson.contains("height")) {
            val rect = parseFrameRec(messageJson)
            rect?.let {
                surveyLayoutListeners.forEach { listener ->
                    listener.onLayoutChange(it.width, it.height)
                }
            }
        } else if (messageJson.contains("message")) {
            val message = parseMessage(messageJson)
            message?.let {
                surveyMessageListeners.forEach { listener ->
                    listener.onMessageReceived(it)
                }
            }
        } else {
            logger.d("Unknown message received: $messageJson")
        }
    }

    /**
     * Any decode failure is logged and returns null instead of propagating into the WebView call.
     */
    private fun parseFrameRec(json: String): SurveyFrameRect? {
        return try {
            SurveyFrameRect.fromJson(json)
        } catch (e: SerializationException) {
            logger.e("Error parsing frame rect: $e")
            null
        } catch (e: IllegalArgumentException) {
            logger.e("Error parsing frame rect: $e")
            null
        }
    }

    private fun parseMessage(json: String): Message? {
        return try {
            Message.fromJson(json)
        } catch (e: SerializationException) {
            logger.e("Error parsing message: $e")
            null
        } catch (e: IllegalArgumentException) {
            logger.e("Error parsing message: $e")
            null
        }
    }

    companion object {
        /**
         * This must match the window property that the page script calls,
         * window.CSSurveysJavascriptBridge.
         */
        const val BRIDGE_NAME = "CSSurveysJavascriptBridge"
    }
}
