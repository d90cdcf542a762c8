/*
 * A JSON callback whose behaviour depends on the kind value fixed at construction. For kind 0,
 * onCancel marks the stored AppUpgradeNotification as cancelled, writes it back and sends message
 * 112 to the owner's mainHandler, while onResponse hands the response to a new thread. For any
 * other kind, onCancel does nothing and onResponse saves the response text under
 * "HOLDING_PAGE_RESPONCES". Both paths read the owner's context.
 */
package com.calberel.android.application.appupgrade;

import app.callbacks3.JsonCallback;
import com.calberel.android.application.appupgrade.model.AppUpgradeNotification;
import com.calberel.android.application.model.PreferenceStore;
import com.veltatia.mobile.walgreen.StoreUtils;
import app.common2.AppHelper;

import java.io.IOException;

import org.json.JSONObject;

public final class AppUpgradeCallback implements JsonCallback {
    /**
     * 0 selects the upgrade-notification path, and every other value selects the holding-page
     * path.
     */
    public final int kind;
    public final AppUpgradeCacheManager owner;

    public AppUpgradeCallback(AppUpgradeCacheManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void doNothing() {
    }

    @Override
    public final void onCancel() {
        // The default branch returns at once, while case 0 falls out of the switch into the code
        // below.
        switch (this.kind) {
            default: {
                return;
            }
            case 0: 
        }
        AppUpgradeCacheManager appUpgradeCacheManager = this.owner;
        try {
            // A read failure from IOException or ClassNotFoundException is printed and skipped,
            // and the message below is still sent.
            AppUpgradeNotification appUpgradeNotification = (AppUpgradeNotification)PreferenceStore.readStoredObject(appUpgradeCacheManager.context);
            if (appUpgradeNotification != null) {
                // The flag is set and saved only when a notification was stored.
                appUpgradeNotification.setCancelled(true);
                PreferenceStore.writeStoredObject(appUpgradeNotification, appUpgradeCacheManager.context);
            }
        }
        catch (IOException iOException) {
            iOException.printStackTrace();
        }
        catch (ClassNotFoundException classNotFoundException) {
            classNotFoundException.printStackTrace();
        }
        // Sent whether or not a notification was found or updated.
        appUpgradeCacheManager.mainHandler.sendEmptyMessage(112);
    }

    @Override
    public final void onResponse(JSONObject response) {
        switch (this.kind) {
            default: {
                try {
                    // The whole JSON object is stored as one string.
                    PreferenceStore.saveString(this.owner.context, "HOLDING_PAGE_RESPONCES", response.toString());
                    return;
                }
                catch (Exception exception) {
                    String text = AppHelper.defaultText;
                    // Any failure is logged with an empty message and the response is dropped.
                    StoreUtils.logErrorMessage(exception, "");
                    return;
                }
            }
            case 0: 
        }
        // The response is processed off the calling thread.
        new Thread(new AppForegroundTester$2$1(this, response)).start();
    }
}
