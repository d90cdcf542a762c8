/*
 * Receives an image loaded through Glide for the product page and uses it in one of two ways,
 * chosen by the constructor mode. Mode 0 shares the product as plain text through a chooser after
 * sending two analytics events. Any other mode shows the bitmap in the colour swatch view.
 * Clearing a load does nothing in either mode.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.veltatia.mobile.walgreen.StoreUtils;

import app.basket.ComposeHelpers;

public final class ShareImageTarget extends CustomTarget {
    public final int $notifyOnChange;
    public final ProductDetailsPageActivity productActivity;

    public ShareImageTarget(ProductDetailsPageActivity productActivity2, int i) {
        this.$notifyOnChange = i;
        this.productActivity = productActivity2;
    }

    private void onPlaceholderReady(Drawable placeHolder) {
    }

    private void ignoreLoadFailure(Drawable errorDrawable) {
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        switch (this.$notifyOnChange) {
            case 0:
                return;
            default:
        }
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        switch (this.$notifyOnChange) {
            case 0:
                // Mode 0 expects the resource to be a BitmapDrawable and other modes expect a
                // Bitmap. The load request must match the mode, or the cast fails.
                Bitmap variantBanner = ((BitmapDrawable) resource).getBitmap();
                ProductDetailsPageActivity productActivity2 = this.productActivity;
                String titleDescription = productActivity2.thumbnailLabel;
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                PackageManager pm = productActivity2.getPackageManager();
                // A label of Red and an option of Size M give the text Red, a line break, then
                // Size M. With no label, only the option is sent.
                if (TextUtils.isEmpty(productActivity2.thumbnailLabel)) {
                    shareIntent.putExtra("android.intent.extra.TEXT", productActivity2.selectedOption);
                } else {
                    shareIntent.putExtra("android.intent.extra.TEXT", productActivity2.thumbnailLabel + "\n" + productActivity2.selectedOption);
                }
                shareIntent.putExtra("android.intent.extra.SUBJECT", "I found this at Example Shop. Take a look.");
                shareIntent.setType("text/plain");
                // The same fallback names the page in both analytics events: the label if present,
                // else the selected option.
                String mdpData = (TextUtils.isEmpty(titleDescription) ? productActivity2.selectedOption : titleDescription);
                CheckoutHelper.sendAnalyticsEvent(productActivity2, "nativepagenameA1B@C~userstateA1B@C~action", ComposeHelpers.buildTwoStrings(mdpData, "A1B@C~").append(CheckoutHelper.getUserState()).append("A1B@C~bootsapp_SocialShare").toString(), null);
                StoreUtils.logAnalyticsEvent(productActivity2, StoreUtils.createTrackingBundle("nativepagename", mdpData, "userstate", CheckoutHelper.getUserState()), "bootsapp_SocialShare".replace(".", "_"));
                // The chooser title always joins label and option with a line break, even when the
                // label is empty.
                productActivity2.startActivity(Intent.createChooser(shareIntent, productActivity2.thumbnailLabel + "\n" + productActivity2.selectedOption));
                return;
            default:
                this.productActivity.colourSwatchImage.setImageBitmap((Bitmap) resource);
                return;
        }
    }
}
