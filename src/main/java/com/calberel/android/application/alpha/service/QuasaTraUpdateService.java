/*
 * Intent service that receives update intents and reports a fixed foreground notification id taken
 * from a shared Constants enum.
 */
package com.calberel.android.application.alpha.service;

import android.content.Intent;

import com.calberel.android.application.common.Constants;
import com.calberel.android.cui.service.BaseIntentService;

public class QuasaTraUpdateService extends BaseIntentService {

	public QuasaTraUpdateService() {
		super("QuasaTraUpdateService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String action = intent.getAction();
		// The action is checked but no work is done for it
		"PILL_DATA_UPDATED_ACTION".equalsIgnoreCase(action);
	}

	@Override
	public final int getNotificationId() {
		// getValue() turns the enum constant into the int id the base class expects.
		return Constants.StartForegroundIdentifier.PILL_REMINDER_UPDATE_NOTIFICATION_ID.getValue();
	}	
}
