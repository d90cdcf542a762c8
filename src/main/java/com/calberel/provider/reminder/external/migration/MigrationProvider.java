/*
 * Exposes a content provider whose query hooks trigger maintenance of an encrypted reminder
 * database instead of returning rows. onCreate decides once whether the file rxmindme_encrypted.db
 * exists. That flag gates the public query, insert, update and delete: each returns a fixed value
 * when the flag is false and defers to DatabaseProvider otherwise. Matched query URIs export a
 * plain copy of the database or start a migration through ReminderMigrator, and every branch
 * returns a null cursor.
 */
package com.calberel.provider.reminder.external.migration;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.calberel.provider.reminder.R;

import app.common2.AppHelper;
import app.database2.DatabaseProvider;
import files.FileHelper;
import app.reminder.storage.EncryptedReminderDatabase;
import app.reminder.storage.ReminderMigrator;
import schema.ColumnDefinitions;

import java.io.File;
import java.util.Objects;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public class MigrationProvider extends DatabaseProvider {
	/**
	 * Maps three paths under one authority to codes 1015 (dump), 1016 (migrate) and 1019 (ensure);
	 * any URI that matches none of them reaches the default branch of queryRows.
	 */
	public static final UriMatcher uriMatcher = new UriMatcher(-1);
	public Context context = null;
	public EncryptedReminderDatabase dbHelper = null;
	/**
	 * Assigned only in onCreate from the file check; false makes the four entry points
	 * short-circuit and stops migration from starting.
	 */
	public boolean legacyDbAvailable = false;

	static {
		MigrationProvider.uriMatcher.addURI("com.nornenix.uk.provider.legacy.pill", "reminder/dump", 1015);
		MigrationProvider.uriMatcher.addURI("com.nornenix.uk.provider.legacy.pill", "reminder/migrate", 1016);
		MigrationProvider.uriMatcher.addURI("com.nornenix.uk.provider.legacy.pill", "reminder/ensure", 1019);
	}

	public MigrationProvider() {
		super(0);
	}

	@Override
	public final SQLiteDatabase openDatabase() {
		// Depends on dbHelper, which onCreate assigns, so this must not run before onCreate.
		final SQLiteDatabase rxDatabase = this.dbHelper.getDatabase(0);
		return rxDatabase;
	}

	@Override
	public final int insertRow(final SQLiteDatabase db, final Uri insertUri, final ContentValues insertValues) {
		return 0;
	}

	@Override
	public final Cursor queryRows(final SQLiteDatabase db, final Uri queryUri, final String queryStr, final String[] queryParams) {
		final int match = MigrationProvider.uriMatcher.match(queryUri);
		switch (match) {
			case 1015: {
				final String DEBUG_TAG = AppHelper.defaultText;
				final File encryptedFile = this.context.getDatabasePath("rxmindme_encrypted.db");
				// Writes a copy named plain_rxmindme_encrypted.db from the open database, using
				// the legacy file's absolute path and the helper's passphrase; the next line then
				// deletes a file of that name under dbHelper.dbPath.
				ColumnDefinitions.exportPlainCopy(db, "plain_rxmindme_encrypted.db", encryptedFile.getAbsolutePath(), this.dbHelper.passphrase);
				FileHelper.deleteFile(this.dbHelper.dbPath, "plain_rxmindme_encrypted.db");
				return null;
			}
			case 1016: {
				final StringBuilder sb = new StringBuilder("");
				sb.append(this.legacyDbAvailable);
				final String DEBUG_TAG = AppHelper.defaultText;
				// When the legacy file was absent at creation, nothing starts and the call still
				// returns null.
				if (this.legacyDbAvailable) {
					final ReminderMigrator migrator = ReminderMigrator.getInstance(this.context.getApplicationContext());
					migrator.startMigration(this.dbHelper);
				}
				return null;
			}
			// The ensure code is matched but does no work in this method.
			case 1019: {
				final String DEBUG_TAG = AppHelper.defaultText;
				return null;
			}
			default: {
				return null;
			}
		}
	}

	@Override
	public final int delete(final Uri uri, final String selection, final String[] selectionArgs) {
		// Without the legacy file, no rows are touched and 0 is reported; insert, query and update
		// use the same guard and return an id of -1, null and 0.
		if (!this.legacyDbAvailable) {
			Objects.toString(uri);
			final String DEBUG_TAG = AppHelper.defaultText;
			return 0;
		}
		// Callers get the number of rows removed by super.delete.
		return super.delete(uri, selection, selectionArgs);
	}

	@Override
	public final void onDelete(final SQLiteDatabase db, final Uri uri) {

	}

	@Override
	public final int updateRows(final SQLiteDatabase db, final Uri uri, final ContentValues values) {
		return 0;
	}

	@Override
	public final String getType(final Uri uri) {
		return null;
	}

	@Override
	public final Uri insert(final Uri uri, final ContentValues values) {
		if (!this.legacyDbAvailable) {
			Objects.toString(uri);
			final String DEBUG_TAG = AppHelper.defaultText;
			// For example, a URI ending in /reminder comes back ending in /reminder/-1.
			return ContentUris.withAppendedId(uri, -1L);
		}
		return super.insert(uri, values);
	}

	@Override
	public final boolean onCreate() {
		final String DEBUG_TAG = AppHelper.defaultText;
		final Context context = this.getContext();
		this.context = context;
		this.dbHelper = EncryptedReminderDatabase.getInstance(context);
		final String legacyDbPath = this.context.getDatabasePath("rxmindme_encrypted.db").getPath();
		// The file is checked only here, so a file created after startup goes unnoticed until the
		// provider is created again.
		this.legacyDbAvailable = new File(legacyDbPath).exists();
		// When the file is missing, state 10 is stored under key_mig_external_state and written
		// with commit, which finishes before onCreate returns.
		if (!this.legacyDbAvailable) {
			final Context context2 = this.context;
			final SharedPreferences.Editor edit = context2.getSharedPreferences(context2.getString(R.string.persistence_file_name), 0).edit();
			edit.putInt(this.context.getString(R.string.key_mig_external_state), 10);
			edit.commit();
		}
		final StringBuilder sb = new StringBuilder(" - Is Legacy-DB Available?");
		sb.append(this.legacyDbAvailable);
		if (this.legacyDbAvailable) {
			this.dbHelper = EncryptedReminderDatabase.getInstance(this.context);
		}
		return this.legacyDbAvailable;
	}

	@Override
	public final Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
		if (!this.legacyDbAvailable) {
			Objects.toString(uri);
			final String DEBUG_TAG = AppHelper.defaultText;
			return null;
		}
		return super.query(uri, projection, selection, selectionArgs, sortOrder);
	}

	@Override
	public final int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
		if (!this.legacyDbAvailable) {
			Objects.toString(uri);
			final String DEBUG_TAG = AppHelper.defaultText;
			return 0;
		}
		return super.update(uri, values, selection, selectionArgs);
	}
}
