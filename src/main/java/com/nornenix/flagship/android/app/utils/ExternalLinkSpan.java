/*
 * Makes a stretch of text clickable so a tap opens a URL. When a session token is present it opens
 * in the app's own web view screen; otherwise it opens in a custom tab or through an external
 * handler. The LinkCallback is notified before any navigation. Failures while building or starting
 * the launch are caught and logged. TextSpanUtils.buildLinkSpannable creates these spans.
 */
package com.nornenix.flagship.android.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.mobile.android.bootscommon.R;

import java.util.Objects;

import app.helper.AppHelper;
import app.links.UrlLauncher;

public final class ExternalLinkSpan extends ClickableSpan {

    /**
     * Notified first on every click, before the payment-method check or any launch.
     */
    public final LinkCallback callback;

    /**
     * Compared case-sensitively with "paypal" to decide whether the web view may navigate back.
     */
    public final String paymentMethod;

    /**
     * An empty or null value selects the custom tab path; any other value selects the in-app web
     * view and seeds the timer sent with it.
     */
    public final String sessionToken;

    public final String url;

    /**
     * Must be an Activity when the custom tab path runs, because it is cast there.
     */
    public final Context context;

    public ExternalLinkSpan(LinkCallback callback, String paymentMethod, String sessionToken, String url, Context context) {
        super();
        this.callback = callback;
        this.paymentMethod = paymentMethod;
        this.sessionToken = sessionToken;
        this.url = url;
        this.context = context;
    }

    @Override
    public void onClick(View textView) {
        callback.onSpanClicked();

        boolean isPaypalWebview = Boolean.FALSE;
        // "Paypal".toLowerCase() yields "paypal", and equals is case-sensitive, so a method of
        // "paypal" sets the flag while "Paypal" does not.
        if (this.paymentMethod.equals("Paypal".toLowerCase())) {
            isPaypalWebview = Boolean.TRUE;
        }

        if (!TextUtils.isEmpty(this.sessionToken)) {
            // A first timer is started and ended at once; a second, fresh timer started from the
            // same token is the one that travels in the intent extra.
            com.lorvofen.analytics.Timer sessionTimer = app.navigation2.AppUtils.startTimer(this.sessionToken);
            app.navigation2.AppUtils.endTimer(sessionTimer);

            try {
                Intent webIntent = new Intent();
                webIntent.putExtra("COOKIE_DOMAIN", this.url);
                webIntent.putExtra("BTT_TIMER", app.navigation2.AppUtils.startTimer(this.sessionToken));
                webIntent.putExtra("IS_CART_ICON_VISIBLE", false);
                webIntent.putExtra("IS_FAVOURITE_VISIBLE", false);
                webIntent.putExtra("IS_HOME_ICON_VISIBLE", false);
                webIntent.putExtra("webview_navigation_can_go_back", isPaypalWebview);

                // NEW_TASK is needed because context may not be an Activity, and starting an
                // activity from a non-Activity context without it throws.
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // commonNativeWebIntent receives the extras built above, and the intent it returns
                // replaces the local one and is the one started.
                webIntent = LaunchIntentManager.commonNativeWebIntent(context, webIntent);
                context.startActivity(webIntent);
            } catch (Exception e) {
                StoreUtils.logError(e, String.valueOf(e.getMessage()));
            }
        } else {
            try {
                // The custom tab route runs only if the package from getCustomTabsPackage is
                // installed; otherwise the URL goes to UrlLauncher.openExternalUri.
                if (AppHelper.isPackageInstalled(context, CheckoutHelper.getCustomTabsPackage(context))) {
                    CustomTabsIntent.Builder customTabsIntentBuilder = new CustomTabsIntent.Builder();
                    customTabsIntentBuilder.setToolbarColor(context.getResources().getColor(R.color.app_toolbar_background_color));
                    customTabsIntentBuilder.setCloseButtonIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_close));
                    customTabsIntentBuilder.setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left);
                    customTabsIntentBuilder.setExitAnimations(context, R.anim.slide_in_left, R.anim.slide_out_right);
                    customTabsIntentBuilder.setShowTitle(true);
                    CustomTabsIntent customTabsIntent = customTabsIntentBuilder.build();

                    // launch the url in a custom tab
                    Activity activity = ((Activity) context);
                    Uri parsedUrl = Uri.parse(this.url);

                    // The package is looked up and checked again on the activity, then pinned on
                    // the intent so only that package handles the URL.
                    String packageName = CheckoutHelper.getCustomTabsPackage(activity);

                    if (packageName != null) {
                        // An ActivityNotFoundException from launchUrl is ignored, so the click
                        // then does nothing; other exceptions, including a failed cast of context,
                        // reach the outer catch and are logged.
                        try {
                            if (AppHelper.isPackageInstalled(activity, packageName)) {
                                customTabsIntent.intent.setPackage(packageName);
                                customTabsIntent.launchUrl(activity, parsedUrl);
                            }
                        } catch (ActivityNotFoundException ignore) {
                        }
                    }
                } else {

                    UrlLauncher.openExternalUri(context, Uri.parse(this.url), false);
                }
            } catch (Exception e) {
                // String.valueOf turns a null message into "null", so requireNonNull and logError
                // never receive null.
                String errorMessage = String.valueOf(e.getMessage());
                Objects.requireNonNull(errorMessage);
                StoreUtils.logError(e, errorMessage);
            }
        }
    }
}
