/*
 * Runs AppUtils.migrateDatabaseEncryption against the application object whenever the service
 * handles an intent, and reports ENCRYPTION_NOTIFICATION_ID as its notification id.
 */
package com.nornenix.flagship.android.app;

import android.content.Intent;

import app.util2.AppUtils;
import com.calberel.android.application.common.Constants;
import com.calberel.android.cui.service.BaseIntentService;

/**
 *  EncryptionIntentService class created for initializing the encryption
 *  utilities in the background.
 *
 */
public class EncryptionIntentService extends BaseIntentService{

    public EncryptionIntentService() {
        super(EncryptionIntentService.class.getName());

    }

    /**
     * The intent is never read, so every start, including one with a null intent, triggers the
     * same migration call.
     */
    @Override protected void onHandleIntent(Intent intent) {

        //init EncryptionUtil
        AppUtils.migrateDatabaseEncryption(getApplication());
    }

    @Override
    public final int getNotificationId() {
        return Constants.StartForegroundIdentifier.ENCRYPTION_NOTIFICATION_ID.getValue();
    }
}
