/*
 * Dialog button handler that runs one of eleven actions chosen by mode, with target and extra cast
 * back to the types that mode expects. The generic constructor accepts any mode. Three other
 * constructors fix mode 3 (open a link), mode 5 (react to an alert type) and mode 10 (search a
 * chosen store address). Mode 10 and any unmatched value fall to the default branch, the only one
 * that uses which, the index of the clicked list item.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.urbanairship.UALog;
import com.urbanairship.UAirship;
import com.urbanairship.actions.RateAppActivity;
import com.veltatia.mobile.walgreen.AppHelpers;
import com.calberel.android.application.offers.scanner.RxScanActivity;
import com.calberel.android.application.storelocator.ui.activity.impl.StoreLocatorActivity;
import com.calberel.android.cui.Alert;
import com.calberel.android.cui.ui.fragment.CommonWebFragment;
import com.calberel.android.cui.util.HtmlLinkUtils;
import com.calberel.android.framework.ui.BaseActivity;


import android.appcompat.base.BottomNavBaseActivity;
import app.chrometab.ChromeTabBaseActivity;
import app.offers.nav.OfferNavigator;
import app.home2.OldHomeFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MultiActionDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object extra;

    public MultiActionDialogListener(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        Object target = this.target;
        Object extra = this.extra;
        switch (mode) {
            case 0:
                int flowNone = MenuTelreZaActivity.FLOW_NONE;
                ((MenuTelreZaActivity) target).handleClick((View) extra);
                return;
            case 1:
                RateAppActivity rateAppActivity = (RateAppActivity) target;
                try {
                    // Starts the intent returned by the airship utility for this activity; when
                    // nothing can handle it, the error is logged instead.
                    UAirship airship = UAirship.i();
                    rateAppActivity.startActivity(com.urbanairship.util.c_2.a((RateAppActivity) extra, airship.o.c(), airship.d));
                } catch (ActivityNotFoundException e) {
                    UALog.e(e, "No web browser available to handle request to open the store link.");
                }
                // Cancel and finish run whether or not the launch succeeded.
                dialogInterface.cancel();
                rateAppActivity.finish();
                return;
            case 2:
                String url = (String) extra;
                // A null url skips reloading but the dialog is still dismissed.
                if (url != null) {
                    CommonWebFragment commonWebFragment = (CommonWebFragment) target;
                    commonWebFragment.errorShown = false;
                    WebView webView = commonWebFragment.webView;
                    // When the web view and its root view exist, the current page is reloaded.
                    // When the root view is missing, url is loaded into the web view instead, and
                    // with no web view nothing loads.
                    if (webView == null || webView.getRootView() == null || (webView = commonWebFragment.webView) == null) {
                        WebView fallbackWebView = commonWebFragment.webView;
                        if (fallbackWebView != null) {
                            fallbackWebView.loadUrl(url);
                        }
                    } else {
                        webView.reload();
                    }
                }
                dialogInterface.dismiss();
                return;
            case 3:
                // The mode 3 constructor puts the link in target and the activity in extra.
                String link = (String) target;
                HtmlLinkUtils.openLink((BaseActivity) extra, link);
                return;
            case 4:
                OldHomeFragment oldHomeFragment = (OldHomeFragment) target;
                // Clears the offline alert flag before searching again with the stored term.
                oldHomeFragment.offlineAlertShown = false;
                oldHomeFragment.performSearch((String) extra, false);
                dialogInterface.dismiss();
                return;
            case 5:
                // Only a refill-prescription response starts the scanner screen; every other alert
                // type does nothing.
                switch ((Alert.AlertType) target) {
                    case REFILL_PRESCRIPTION_ORDER_RESPONSE:
                        RxScanActivity rxScanActivity = (RxScanActivity) extra;
                        Intent intent = new Intent();
                        Intent scanIntent = new Intent(intent);
                        // The scanner is addressed by a class-name string, so renaming or moving
                        // that class breaks this launch without a compile error.
                        scanIntent.setComponent(new ComponentName(rxScanActivity, "com.calberel.android.application.scanner.ui.activity.impl.RxScanActivity"));
                        rxScanActivity.startActivity(scanIntent);
                        return;
                    default:
                        return;
                }
            case 6:
                ((ChromeTabBaseActivity) target).openTelreZa((Context) extra);
                return;
            case 7:
                ((OfferNavigator) target).openAppointment((String) extra);
                return;
            case 8:
                ((OfferNavigator) target).openOffersFromView((View) extra);
                return;
            case 9:
                ((BottomNavBaseActivity) target).handleNavItemSelection((MenuItem) extra);
                return;
            default:
                // extra is the list of maps built in the mode 10 constructor, and which picks the
                // tapped row, whose map must hold StoreAddress. Example: "High St (Town)" becomes
                // "High St ,Town" after "(" turns into "," and ")" is dropped.
                String storeAddress = (String) ((HashMap) ((ArrayList) extra).get(which)).get("StoreAddress");
                ((StoreLocatorActivity) target).searchStores(storeAddress.replace("(", ",").replace(")", ""));
                return;
        }
    }

    public MultiActionDialogListener(BaseActivity baseActivity, String link) {
        this.mode = 3;
        this.extra = baseActivity;
        this.target = link;
    }

    public MultiActionDialogListener(List list, StoreLocatorActivity storeLocatorActivity) {
        this.mode = 10;
        // The address maps are built from list at construction time; the default branch then
        // indexes them by the clicked row.
        this.extra = AppHelpers.buildStoreAddressMaps(list);
        this.target = storeLocatorActivity;
    }

    public MultiActionDialogListener(Alert alertDialogs, RxScanActivity rxScanActivity, Alert.AlertType alert$AlertType) {
        this.mode = 5;
        this.extra = rxScanActivity;
        this.target = alert$AlertType;
    }
}
