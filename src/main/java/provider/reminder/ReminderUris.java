/*
 * Builds three content URIs once, at class load, by appending dump, migrate or ensure to a shared
 * base that ends in the reminder segment.
 */
package provider.reminder;

import android.net.Uri;

abstract public class ReminderUris {
	public static final Uri DUMP_URI;
	public static final Uri ENSURE_URI;
	public static final Uri MIGRATE_URI;

	static {
		Uri build = Uri.withAppendedPath(Uri.parse("content://com.nornenix.uk.provider.legacy.pill"), "reminder");
		// appendEncodedPath adds the segment as already encoded, so DUMP_URI ends in
		// /reminder/dump.
		DUMP_URI = build.buildUpon().appendEncodedPath("dump").build();
		MIGRATE_URI = build.buildUpon().appendEncodedPath("migrate").build();
		ENSURE_URI = build.buildUpon().appendEncodedPath("ensure").build();
	}

}
