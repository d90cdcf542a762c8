/*
 * Opens URIs outside the app and shows a no-browser alert when that fails. openExternalUri
 * resolves the default VIEW handler and starts it by explicit class name, sending a missing,
 * disabled or failing handler to showNoBrowserAlert. openCustomTab removes the cm_mmc parameter
 * with stripTrackingParams. It then either calls A on an m built from the tab model or builds a
 * styled CustomTabsIntent for AppHelper.openCustomTab. Each method that takes a Context casts it
 * to Activity, so callers must pass one.
 */
package app.links;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import app.basket.ComposeHelpers;

import com.urbanairship.remotedata.m;
import com.calberel.android.cui.chrometab.model.ChromeTabModel;
import com.calberel.mobile.android.cui.R;

import com.calberel.android.cui.model.CustomDialog;

import java.util.List;
import java.util.Set;

public abstract class UrlLauncher {
    /**
     * Shows the no-browser alert when nothing can handle the URI, or when the only handler is the excluded package.
     */
    public static void showNoBrowserAlert(Context context, Uri uri, boolean finishActivity) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(uri);
        // Disabled and non-default handlers are counted too.
        List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
        if (!queryIntentActivities.isEmpty()) {
            for (int i = 0; i < queryIntentActivities.size(); i++) {
                // Because of the size check, the alert appears only when the single matching
                // handler is the excluded package; with two or more handlers nothing is shown.
                if (queryIntentActivities.size() == 1 && queryIntentActivities.get(i).activityInfo.packageName.equals("com.alibaba.intl.android.apps.poseidon")) {
                    Activity activity = (Activity) context;
                    CustomDialog.showAlert(activity, null, context.getString(R.string.no_browsers_message), context.getString(R.string.alert_button_ok), new DismissClickListener(finishActivity, activity), null, null);
                    break;
                }
            }
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            return;
        }
        Activity activity = (Activity) context;
        CustomDialog.showAlert(activity, null, context.getString(R.string.no_browsers_message), context.getString(R.string.alert_button_ok), new DismissClickListener(finishActivity, activity), null, null);
    }

    public static void openExternalUri(Context context, Uri uri, boolean finishActivity) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(uri);
        // A missing or disabled result falls through to the alert.
        ResolveInfo resolveActivity = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveActivity != null) {
            ActivityInfo activityInfo = resolveActivity.activityInfo;
            if (activityInfo.enabled) {
                try {
                    intent.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name);
                    ((Activity) context).startActivity(intent);
                    if (finishActivity) {
                        ((Activity) context).finish();
                    }
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } catch (Exception unused) {
                    // A failed start still honours finishActivity: the alert is built with a mode
                    // 0 DismissClickListener, which finishes the activity when its button is
                    // pressed and the flag is set.
                    showNoBrowserAlert(context, uri, finishActivity);
                    return;
                }
            }
        }
        showNoBrowserAlert(context, uri, finishActivity);
    }

    public static void openCustomTab(Uri uri, String str, Context context, ChromeTabModel chromeTabModel) {
        String uriString = uri.toString();
        // The check runs on the whole string, so cm_mmc anywhere, even outside the query, sends
        // the URI through stripping and a reparse.
        if (uriString.contains("cm_mmc")) {
            uri = Uri.parse(stripTrackingParams(Uri.parse(uriString)));
        }
        m tabHandler = new m(14, chromeTabModel, false, context);
        // A selected tab model goes through m.A with the given string; otherwise the same m object
        // is passed along with the built intent.
        if (chromeTabModel.selected) {
            tabHandler.A((Activity) context, uri, str);
        } else {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.app_toolbar_background_color));
            builder.setCloseButtonIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_close));
            builder.setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left);
            builder.setExitAnimations(context, R.anim.slide_in_left, R.anim.slide_out_right);
            builder.setShowTitle(true);
            CustomTabsIntent customTabsIntent = builder.build();
            app.helper.AppHelper.openCustomTab((Activity) context, customTabsIntent, uri, str, tabHandler);
        }
    }

    public static String stripTrackingParams(Uri uri) {
        String rebuilt = "";
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        // When there is no '?' query, a URI containing '/' takes the path-segment rebuild below;
        // an empty one, or one with no '/', goes to the parameter filtering at the end.
        if (queryParameterNames.size() == 0) {
            String uriString = uri.toString();
            if (!TextUtils.isEmpty(uriString) && uriString.contains("/")) {
                String[] segments = uriString.split("/");
                if (segments.length > 1) {
                    for (int i = 0; i < segments.length; i++) {
                        if (i == segments.length - 1) {
                            // Rebuild the last path segment so that '&'-joined parameters become a real query
                            String[] parts = segments[i].replace("?", "&").split("&");
                            String firstPart = parts[0];
                            for (int j = 0; j < parts.length; j++) {
                                if (j == 0) {
                                    rebuilt = androidx.compose.material3.c_2.m(uriString.split(firstPart)[0], firstPart);
                                } else if (j == 1) {
                                    rebuilt = ComposeHelpers.buildTwoStrings(rebuilt, "?").append(parts[j]).toString();
                                } else {
                                    rebuilt = ComposeHelpers.buildTwoStrings(rebuilt, "&").append(parts[j]).toString();
                                }
                            }
                            // A rebuild equal to the input is returned as is, which ends the
                            // recursion; any other result is parsed and filtered again.
                            if (rebuilt.equals(uriString)) {
                                return uriString;
                            }
                            return stripTrackingParams(Uri.parse(rebuilt));
                        }
                    }
                }
                // Reached only when splitting on '/' leaves one piece, since trailing empty pieces
                // are dropped: "abc/" gives ["abc"], and the result is an empty string.
                return "";
            }
        }
        Uri.Builder clearQuery = uri.buildUpon().clearQuery();
        for (String name : queryParameterNames) {
            if (!name.equals("cm_mmc")) {
                clearQuery.appendQueryParameter(name, uri.getQueryParameter(name));
            }
        }
        return clearQuery.build().toString();
    }
}
