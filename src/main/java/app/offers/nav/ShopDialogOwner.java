/*
 * Each of the three open methods first checks connectivity with AppHelper.isNetworkConnected and
 * launches only when it is online. When offline, it builds a retry listener holding the same
 * arguments and hands it to showInternetErrorDialog. The three try-again methods just rerun their
 * open method, so a retry checks the network again and can show the alert again. The activity
 * field is never assigned here, so a caller must set it before any call: the browser launch and
 * every alert use it, while the in-app pages start from the given context.
 */
package app.offers.nav;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import app.links.UrlLauncher;
import app.orderhistory.DismissDialogListener;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.model.CustomDialog;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.activity.ActionClickListener;
import com.nornenix.flagship.android.app.ui.home.activity.DialogButtonClickListener;
import com.nornenix.flagship.android.app.ui.home.activity.ShopSearchDialogListener;

/**
 * Opens a health menu item's page for the activity it is given: in the browser, in the in-app web
 * page, or in the in-app web page with the signed-in session. Offline, each shows the shared
 * internet alert whose try-again button repeats the same open.
 */
public final class ShopDialogOwner {
    public AppCompatActivity activity;

    public final void openInBrowser(Context context, String url) {
        if (app.common2.AppHelper.isNetworkConnected(context)) {
            UrlLauncher.openExternalUri(activity, Uri.parse(url), false);
        } else {
            showInternetErrorDialog(context, new ActionClickListener(this, 4, url, context));
        }
    }

    public final void openWebPage(Context context, String url, String title) {
        // The flag is written before the connectivity check, so it is set even when the alert is
        // shown instead of the page.
        PreferenceStore.putBoolean(context, "coming_back_to_appoinment", true);
        if (app.common2.AppHelper.isNetworkConnected(context)) {
            context.startActivity(LaunchIntentManager.commonNativeWebIntent(context, webIntent(url, title)));
        } else {
            showInternetErrorDialog(context, new ShopSearchDialogListener(this, context, url, title, 2));
        }
    }

    /** The web page opens with the session's login cookies, under the appointment booking header. */
    public final void openAuthenticatedPage(Context context, String url) {
        // The title is fixed here, so the title that handleShopDialog receives never reaches the
        // page.
        String title = "Appointment booking";
        PreferenceStore.putBoolean(context, "coming_back_to_appoinment", true);
        if (app.common2.AppHelper.isNetworkConnected(context)) {
            Intent intent = webIntent(url, title);
            // The HEADER extra is the only difference from the intent that openWebPage starts.
            intent.putExtra("HEADER", true);
            context.startActivity(LaunchIntentManager.commonNativeWebIntent(context, intent));
        } else {
            showInternetErrorDialog(context, new DialogButtonClickListener(this, context, url, title, 4));
        }
    }

    /** Try-again of openInBrowser. */
    public final void confirmAction(Context context, String url) {
        openInBrowser(context, url);
    }

    /** Try-again of openWebPage. */
    public final void confirmActionWithValue(Context context, String url, String title) {
        openWebPage(context, url, title);
    }

    /** Try-again of openAuthenticatedPage. */
    public final void handleShopDialog(Context context, String url, String title) {
        // The title argument is dropped; openAuthenticatedPage supplies its own fixed title.
        openAuthenticatedPage(context, url);
    }

    /**
     * The url also fills the cookie domain extra. The page shows the home icon but neither the
     * cart nor the favourite icon.
     */
    private static Intent webIntent(String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("HEADER_TEXT", title);
        intent.putExtra("COOKIE_DOMAIN", url);
        intent.putExtra("IS_CART_ICON_VISIBLE", false);
        intent.putExtra("IS_FAVOURITE_VISIBLE", false);
        intent.putExtra("IS_HOME_ICON_VISIBLE", true);
        return intent;
    }

    /**
     * The alert has an empty title. Its try-again button runs retry, and its close button gets a
     * DismissDialogListener; both buttons take their text from the given context.
     */
    private void showInternetErrorDialog(Context context, DialogInterface.OnClickListener retry) {
        CustomDialog.showAlert(activity, "", context.getString(R.string.common_ui_alert_InternetConnection),
                context.getString(R.string.alert_button_try_again), retry,
                context.getString(R.string.alert_button_close), new DismissDialogListener(7));
    }
}
