/*
 * Finishes a pending deep link once the encryption broadcast reports success, by handing the
 * normalized launch URI of the owning BootsUriSchemeHandler to DeepLinkHandler.
 */
package com.nornenix.flagship.android.app.navigation;

import android.content.Context;
import android.content.Intent;

import com.nornenix.flagship.android.app.receiver.BaseReceiver;
import com.gigya.android.sdk.encryption.EncryptionException;

import app.config2.ShopUtils;

import app.home2.DeepLinkHandler;

import org.json.JSONException;

public final class EncryptionStatusReceiver extends BaseReceiver {
    public final BootsUriSchemeHandler handler;

    public EncryptionStatusReceiver(BootsUriSchemeHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing ENCRYPTION_STATUS extra defaults to 2, so only an explicit 1 counts as
        // success; anything else throws EncryptionException.
        if (intent.getIntExtra("ENCRYPTION_STATUS", 2) == 1) {
            try {
                BootsUriSchemeHandler handler = this.handler;
                boolean handled = handler.deepLinkHandled;
                boolean deepLink = BootsUriSchemeHandler.isDeepLink;
                // Routing happens only when the static isDeepLink flag is set; otherwise success
                // returns without navigating.
                if (deepLink) {
                    // Any failure while routing the deep link is reported as a parsing error
                    try {
                        DeepLinkHandler.handleDeepLink(ShopUtils.normalizeUri(handler.getIntent().getData()), handler.getApplicationContext(), handled, deepLink);
                    } catch (Exception e) {
                        throw new JSONException("Error parsing URI Scheme configuration JSON!" + e);
                    }
                }
            } catch (JSONException e) {
                // The wrapped failure is printed and onReceive returns normally, so a routing
                // error does not escape the receiver.
                e.printStackTrace();
            }
            boolean deepLinkFlag = BootsUriSchemeHandler.isDeepLink;
            return;
        }
        throw new EncryptionException("Encryption Failed: ", new Throwable());
    }
}
