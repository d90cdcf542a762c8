/*
 * Acts on a tapped order-confirmation banner button, finding its entry in the activity's
 * dynamicButtons by the clicked view's id. Relative links are made absolute with the shop domain
 * from config. Only links that then contain a slash and pass URLUtil.isValidUrl are acted on. With
 * a valid session, or for a button whose text matches neither login label, the link opens in a web
 * view with cookies. A login button tapped without a session instead routes to the home route. Any
 * exception is logged under the page name.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.URLUtil;

import app.config2.ShopUtils;
import app.login3.LoginUtils;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.DynamicButtonAEM;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.veltatia.mobile.walgreen.StoreUtils;

public final class BannerButtonClickListener implements View.OnClickListener {
    public final OrderConfirmationActivity activity;

    public BannerButtonClickListener(OrderConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The view id is used directly as the list index, so button views need ids matching
            // their positions in dynamicButtons. An id outside the list throws and ends in the
            // catch block.
            int index = v.getId();
            DynamicButtonAEM dynamicButtonAEM = activity.dynamicButtons.get(index);
            String buttonLink = dynamicButtonAEM.getLink();
            // Example: "offers/x" first becomes "/offers/x" and then the shop domain followed by
            // "/offers/x". Links starting with http: or https: skip this step.
            if (!buttonLink.startsWith("https:") && !buttonLink.startsWith("http:")) {
                if (!buttonLink.startsWith("/")) {
                    buttonLink = "/".concat(buttonLink);
                }
                String shopUrl = ShopUtils.lookupString("Shop", "Shop_domain_url");
                if (!buttonLink.contains(shopUrl)) {
                    buttonLink = shopUrl + buttonLink;
                }
            }

            if (buttonLink.contains("/") && URLUtil.isValidUrl(buttonLink)) {
                if (LoginUtils.isSessionValid() || (!dynamicButtonAEM.getButtonText().equalsIgnoreCase((activity).getString(R.string.login)) && !dynamicButtonAEM.getButtonText().equalsIgnoreCase((activity).getString(R.string.str_login)))) {
                    // The config value is a comma-separated list of URL fragments, each trimmed
                    // before matching. The first fragment found inside the link ends the scan.
                    String hiddenWebviewUrls[] = ShopUtils.lookupString("Boots", "BannerHiddenWebviewIncludedUrls").split(",");
                    boolean isForAuth = false;
                    for (String url : hiddenWebviewUrls) {
                        if (buttonLink.contains(url.trim())) {
                            isForAuth = true;
                            break;
                        }
                    }
                    // Links outside the configured list get the logon verification flag
                    if (!isForAuth) {
                        WebViewPreferenceManager.setVerifyLogonRequired(activity, (activity).getString(R.string.str_order_confirmation_banner));
                    }
                    CheckoutUtils.openWebUrlWithCookie(activity, buttonLink, "IS_FROM_NATIVE_ORDER_CONFIRMATION");
                } else {
                    // A login button tapped without a session sets the home-icon flag. It then
                    // navigates to the route_go destination with CLEAR_TOP, so activities above
                    // that destination are removed.
                    PreferenceStore.putBoolean((activity), "IS_HOME_ICON_TAPPED", true);
                    final Intent cultureServiceMapperIntent = new Intent();
                    cultureServiceMapperIntent.putExtra("IS_FROM_NATIVE_ORDER_CONFIRMATION", true);
                    cultureServiceMapperIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    LaunchIntentManager.navigateWithConfig((activity), (activity).getString(com.calberel.mobile.android.bootscommon.R.string.route_go), cultureServiceMapperIntent);
                }
            }
        } catch (Exception e) {
            String pagename = "OrderConfirmationActivity";
            StoreUtils.logErrorMessage(e, pagename);
        }
    }
}
