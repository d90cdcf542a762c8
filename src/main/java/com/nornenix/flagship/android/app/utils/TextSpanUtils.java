/*
 * Formats prices for display and builds a SpannableString whose tail, from the linkable text
 * onward, becomes either a clickable ExternalLinkSpan or an inert span with no underline. The
 * link's colour depends on whether a session token exists. The payment method name can optionally
 * be made bold.
 */
package com.nornenix.flagship.android.app.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.calberel.mobile.android.bootscommon.R;

import java.util.Locale;

public abstract class TextSpanUtils {

    public static double lastPrice;

    /**
     * Prices outside the 30 to 2000 range become fixed strings: 12.5 gives "29.00" and 2500 gives
     * "2001.00". Inside the range, 45.5 gives "45.50", and the GB locale keeps a dot as the
     * decimal separator.
     */
    public static String formatPrice(double price) {
        String formattedPrice;
        Locale locale = new Locale("en", "GB");
        int minimumOrderAmount = Integer.parseInt("30");
        int maximumOrderAmount = Integer.parseInt("2000");

        if (price < minimumOrderAmount) {
            formattedPrice = "29.00";
        } else if (price > maximumOrderAmount) {
            formattedPrice = "2001.00";
        } else {
            formattedPrice = String.format(locale, "%.2f", price);
        }
        return formattedPrice;
    }

    public static SpannableString buildLinkSpannable(String summary, String linkable, String url, String sessionToken, Context context, LinkCallback callback, Boolean isPaymentTextBold, String paymentMethod) {
        // The span runs from the first match of linkable to the end of summary, not just over
        // linkable. If linkable is not found, index is -1, setSpan throws, and the catch returns
        // the string with at most the bold span.
        int index = summary.indexOf(linkable);

        SpannableString spannableString = new SpannableString(summary);
        if (isPaymentTextBold) {
            // Only summary is lower-cased, so paymentMethod must already be lower case to match;
            // e.g. "paypal" in "Pay with PayPal" bolds "PayPal".
            int startIndex = summary.toLowerCase().indexOf(paymentMethod);
            int endIndex = startIndex + paymentMethod.length();
            if (startIndex != -1) {
                spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        try {
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(linkable)) {
                spannableString.setSpan(new ExternalLinkSpan(callback, paymentMethod, sessionToken, url, context), index, summary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // An empty token means the span opens a custom tab or external handler and uses
                // adcard_pink; a token means the in-app web view and uses cart_badge_blue.
                if (TextUtils.isEmpty(sessionToken)) {
                    spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.adcard_pink)), index, summary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.cart_badge_blue)), index, summary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                // Without a URL or linkable text, the region gets NoUnderlineSpan, which takes
                // clicks but does nothing and draws no underline.
                spannableString.setSpan(new NoUnderlineSpan(), index, summary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        } catch (Exception e) {
            e.getMessage();
        }
        return spannableString;
    }
}
