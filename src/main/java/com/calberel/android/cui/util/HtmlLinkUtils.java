/*
 * Renders HTML into a TextView whose links open through this app, and opens such links.
 * setHtmlWithLinks wraps each link in a LinkClickableSpan. The span's LinkClickListener then calls
 * back into openLink (custom tab or external app) or openWebPage (in-app web route). Both open
 * paths check the network first; when offline, they show an alert whose try-again listener carries
 * the same URL. stripHtmlTags is a separate plain-text helper.
 */
package com.calberel.android.cui.util;

import com.calberel.mobile.android.cui.R;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.calberel.android.cui.model.CustomDialog;
import app.common2.AppHelper;
import app.links.UrlLauncher;
import com.nornenix.flagship.android.app.ui.home.activity.MultiActionDialogListener;
import com.nornenix.flagship.android.app.ui.shop.activity.DialogActionClickListener;
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissClickListener;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.framework.ui.BaseActivity;

public abstract class HtmlLinkUtils {
    public static void setHtmlWithLinks(BaseActivity baseActivity, String html, TextView textView, int linkColor, String headerText, boolean openExternally) {
        // The HTML is parsed once and set on the view so that getUrls can list its URLSpans. The
        // span offsets are read from this Spanned.
        Spanned spanned = Html.fromHtml(html);
        textView.setText(spanned);
        String plainText = textView.getText().toString();
        // The plain copy drops every original span, including the default URLSpans and any
        // styling, so only the spans added below remain. The offsets still line up because the
        // characters are the same.
        SpannableString spannableString = new SpannableString(plainText);
        for (URLSpan urlSpan : textView.getUrls()) {
            String url = urlSpan.getURL();
            int spanEnd = spanned.getSpanEnd(urlSpan);
            int spanStart = spanned.getSpanStart(urlSpan);
            // Each link gets its own listener, holding its URL, the open mode and the header text.
            LinkClickListener linkClickListener = new LinkClickListener(url, openExternally, baseActivity, headerText);
            LinkClickableSpan linkClickableSpan = new LinkClickableSpan();
            linkClickableSpan.linkListener = linkClickListener;
            // Text inserted at either edge does not join the link.
            spannableString.setSpan(linkClickableSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(linkColor), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links would not
        // respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setClickable(true);
    }

    /**
     * When offline, an alert offers try again and close. When online and the custom tabs package
     * is installed, the link opens in a custom tab with the app's toolbar colour, close icon,
     * slide animations and page title. Otherwise an external handler opens it through UrlLauncher.
     */
    public static void openLink(BaseActivity baseActivity, String url) {
        if (!AppHelper.isNetworkConnected(baseActivity)) {
            CustomDialog.showAlert(baseActivity, "", baseActivity.getString(R.string.common_ui_alert_InternetConnection), baseActivity.getString(R.string.alert_button_try_again), new MultiActionDialogListener(baseActivity, url), baseActivity.getString(R.string.alert_button_close), new DialogDismissClickListener(22));
        } else {
            if (app.helper.AppHelper.isPackageInstalled(baseActivity, CheckoutHelper.getCustomTabsPackage(baseActivity))) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(baseActivity.getResources().getColor(R.color.app_toolbar_background_color));
                builder.setCloseButtonIcon(BitmapFactory.decodeResource(baseActivity.getResources(), R.drawable.ic_close));
                builder.setStartAnimations(baseActivity, R.anim.slide_in_right, R.anim.slide_out_left);
                builder.setExitAnimations(baseActivity, R.anim.slide_in_left, R.anim.slide_out_right);
                builder.setShowTitle(true);
                CustomTabsIntent customTabsIntent = builder.build();
                Uri uri = Uri.parse(url);
                String customTabsPackage = CheckoutHelper.getCustomTabsPackage(baseActivity);
                // Launches only when the custom tabs package is known and installed. An
                // ActivityNotFoundException hands the link to an external handler.
                if (customTabsPackage != null) {
                    try {
                        if (app.helper.AppHelper.isPackageInstalled(baseActivity, customTabsPackage)) {
                            // Pinning the package makes the tab open in that browser rather than
                            // through a chooser.
                            customTabsIntent.intent.setPackage(customTabsPackage);
                            customTabsIntent.launchUrl(baseActivity, uri);
                        }
                    } catch (ActivityNotFoundException e) {
                        // This fallback is reached only when launching the tab throws.
                        UrlLauncher.openExternalUri(baseActivity, uri, false);
                    }
                }
            } else {
                UrlLauncher.openExternalUri(baseActivity, Uri.parse(url), false);
            }
        }
    }

    /**
     * Opens the URL in the in-app web screen, with a header showing headerText. When offline, the
     * alert's try-again listener carries the URL and the header so the same page can be retried.
     */
    public static void openWebPage(BaseActivity baseActivity, String url, String headerText) {
        if (!AppHelper.isNetworkConnected(baseActivity)) {
            CustomDialog.showAlert(baseActivity, "", baseActivity.getString(R.string.common_ui_alert_InternetConnection), baseActivity.getString(R.string.alert_button_try_again), new DialogActionClickListener(baseActivity, 3, url, headerText), baseActivity.getString(R.string.alert_button_close), new DialogDismissClickListener(21));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("WEB_URL", url);
        intent.putExtra("HEADER", true);
        intent.putExtra("HEADER_TEXT", headerText);
        if (TextUtils.isEmpty("")) {
            LaunchIntentManager.navigateWithConfig(baseActivity, baseActivity.getString(R.string.route_shop_web_activity), intent);
        } else {
            LaunchIntentManager.navigateWithConfig(baseActivity, "", intent);
        }
    }

    public static String stripHtmlTags(String html) {
        if (html != null) {
            // Removes each '<' up to the next '>', so "<b>Hi</b> there" becomes "Hi there".
            // Entities such as &amp; stay as written, and a '<' with no later '>' is kept. Null
            // input gives null.
            return html.replaceAll("\\<[^>]*>", "");
        }
        return null;
    }
}
