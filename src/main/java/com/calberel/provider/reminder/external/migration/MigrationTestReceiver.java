/*
 * Turns a broadcast into content-resolver queries that start work in the migration provider. Each
 * action string is compared with four fixed names; a match issues one query whose cursor is
 * discarded, and a string that matches none of them is skipped.
 */
package com.calberel.provider.reminder.external.migration;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calberel.provider.reminder.external.ReminderUris;

import app.common2.AppHelper;

public class MigrationTestReceiver extends BroadcastReceiver {
	public final String dumpAction;
	public final String dumpLegacyAction;
	public final String ensureAction;
	public final String migrateAction;

	public MigrationTestReceiver() {
		super();
		this.dumpAction = "dump";
		this.dumpLegacyAction = "dump-legacy";
		this.ensureAction = "ensure";
		this.migrateAction = "migrate";
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		// The array extra takes precedence; a single string under the same key is read only when
		// there is no array. If the extras lack that key, the one-element array holds null, which
		// matches no action.
		String[] actions = intent.getStringArrayExtra("action");
		if (actions == null && intent.getExtras() != null) {
			actions = new String[]{intent.getExtras().getString("action")};
		}
		if (actions != null && actions.length != 0) {
			for (String action : actions) {
				final String DEBUG_TAG = AppHelper.defaultText;
				if (this.dumpAction.equals(action)) {
					// Only dump builds its URI at runtime, by appending the encoded path dump to
					// the external ReminderUris.contentUri; the other three actions use constants
					// from provider.reminder.ReminderUris.
					final Uri.Builder buildUpon = ReminderUris.contentUri.buildUpon();
					buildUpon.appendEncodedPath("dump");
					context.getContentResolver().query(buildUpon.build(), null, null, null, null);
				} else if (this.dumpLegacyAction.equals(action)) {
					context.getContentResolver().query(provider.reminder.ReminderUris.DUMP_URI, null, null, null, null);
				} else if (this.ensureAction.equals(action)) {
					context.getContentResolver().query(provider.reminder.ReminderUris.ENSURE_URI, null, null, null, null);
				} else if (this.migrateAction.equals(action)) {
					context.getContentResolver().query(provider.reminder.ReminderUris.MIGRATE_URI, null, null, null, null);
				}
			}
		} else {
			final String DEBUG_TAG = AppHelper.defaultText;
		}
	}
}
