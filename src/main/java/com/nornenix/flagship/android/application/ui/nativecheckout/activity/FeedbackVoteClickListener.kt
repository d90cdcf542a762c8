/*
 * Handles the thumbs-down vote (mode 0) and the thumbs-up vote (other modes) on an FAQ article.
 * Each vote tints the chosen thumb accent blue and the other grey. It records the choice in
 * activity.selectedFeedback and sends an analytics event with the article's question.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.content.res.ColorStateList
import android.view.View
import android.widget.LinearLayout
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils

class FeedbackVoteClickListener(
    val layout: LinearLayout,
    val activity: CheckoutHelpAndFaqArticleActivity,
    val mode: Int
) : View.OnClickListener {

    // Mode 0 is the thumbs-down vote, any other mode the thumbs-up vote.
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // A thumbs-down reveals the feedback layout and, unlike a thumbs-up, does not call
                // submitFeedback.
                layout.visibility = View.VISIBLE
                activity.thumbsDownView.imageTintList = ColorStateList.valueOf(activity.getColor(R.color.accent_blue_base))
                activity.thumbsUpView.imageTintList = ColorStateList.valueOf(activity.getColor(R.color.grey_base))
                activity.selectedFeedback = "No"
                CheckoutAnalyticsUtils.trackHelpFeedback(activity, "N", activity.articleFAQ.question)
            }
            else -> {
                // A thumbs-up hides the layout again and submits at once, after selectedFeedback
                // is set to "Yes".
                layout.visibility = View.GONE
                activity.thumbsUpView.imageTintList = ColorStateList.valueOf(activity.getColor(R.color.accent_blue_base))
                activity.thumbsDownView.imageTintList = ColorStateList.valueOf(activity.getColor(R.color.grey_base))
                activity.selectedFeedback = "Yes"
                CheckoutAnalyticsUtils.trackHelpFeedback(activity, "Y", activity.articleFAQ.question)
                activity.submitFeedback()
            }
        }
    }
}
