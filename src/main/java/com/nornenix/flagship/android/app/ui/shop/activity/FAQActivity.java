/*
 * Prepares the VAT exemption screen and requests its content through the product service, reusing
 * a stored API token while it is still fresh. onCreate shows a progress dialog, then either
 * fetches the article directly when the token is within its expiry window or first fetches a new
 * token bundle. The two callback fields are built with 0 and 1 and receive the token response and
 * the article response respectively.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import android.appcompat.base.OfferCodeActivity;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.manager.ProductServiceManager;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.calberel.android.application.model.PreferenceStore;
import app.config2.ShopUtils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class FAQActivity extends OfferCodeActivity {
    public WebView webView;
    /**
     * DialogManager instance
     */
    public final DialogManager configManager = DialogManager.getInstance();
    public final FaqResponseCallback fetchTokenCallback = new FaqResponseCallback(
            this, 0);
    public final FaqResponseCallback useTokenCallback = new FaqResponseCallback(
            this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_f_a_q);
        setTitle(getString(R.string.vat_exemption));
        webView = (WebView) findViewById(R.id.web_view);

        //Progress dialog
        configManager.dismissDialog();
        configManager.showDialog(this);

        if (!(PreferenceStore.getString(this,
                "SYNTHETIX_API_TOKEN") == null)) {

            // The expiry window, in minutes, comes from checkout configuration; a non-numeric
            // value throws NumberFormatException here.
            long synthetixTokenExpiryLimitInMinutes = Long.parseLong(
                    ShopUtils.lookupString("Checkout",
                            "synthetixTokenExpiryLimitInMinutes")
            );
            long synthetixTokenApiSuccessTime = PreferenceStore.getLong(this,
                    "SYNTHETIX_API_TOKEN_SUCCESS_TIME");
            Calendar cal1 = Calendar.getInstance();
            long time2 = cal1.getTimeInMillis();
            // The token counts as fresh while the current time is at or before its success time
            // plus the window. For example, with a success time of 1,000,000 ms and a 5-minute
            // window (300,000 ms), the token is fresh until 1,300,000 ms.
            if (time2 <= synthetixTokenApiSuccessTime + TimeUnit.MINUTES.toMillis(synthetixTokenExpiryLimitInMinutes)) {
                Context context = this.getApplicationContext();
                PreferenceStore.getString(this,
                        "SYNTHETIX_API_TOKEN");

                ProductServiceManager.fetchArticleVat(context, useTokenCallback);
            } else {
                Context context = this.getApplicationContext();
                // Once the token has expired, a new bundle is fetched through the fetch-token
                // callback.
                ProductServiceManager.fetchSynthetixBundle(context, fetchTokenCallback);
            }
        } else {
            // No stored Synthetix token yet
            Context context = this.getApplicationContext();
            ProductServiceManager.fetchSynthetixBundle(context, fetchTokenCallback);
        }

    }

}
