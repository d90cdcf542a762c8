/*
 * Handles clicks on links in an FAQ article: links carrying the activity's synthetix prefix load
 * another article in place, and all others open in a Chrome tab.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.text.style.ClickableSpan
import android.view.View

class FaqLinkSpan(@JvmField val activity: CheckoutHelpAndFaqArticleActivity, @JvmField val text: String?) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Handle link click
        if (text!!.startsWith(activity.synthetixPrefix)) {
            val label = text.substringAfter(activity.synthetixPrefix)
            activity.articleFAQ.label = label
            activity.fetchArticleDetails()
        } else CheckoutHelpAndFaqArticleActivity.openLinkInChromeTab(activity, text)
    }
}
