package com.nornenix.flagship.android.app.mycard.utils

/**
 * Collection of utility objects for managing MyCard analytics reporting.
 */
object MyCardAnalyticsUtils {

    /**
     * Defines modal-related analytics events.
     *
     * @property eventName The event name recorded in the report.
     */
    enum class ModalEvent(val eventName: String) {
        /** Triggered when the user views a modal. */
        VIEW("modal_view"),

        /** Triggered when the user closes a modal. */
        CLOSE("modal_close")
    }

}
