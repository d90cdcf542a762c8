/*
 * Feedback a user gave a response; NONE means none given yet.
 */
package com.nornenix.flagship.android.app.productgpt.data.model

enum class FeedbackType {
    thumbsUp, thumbsDown, NONE
}
