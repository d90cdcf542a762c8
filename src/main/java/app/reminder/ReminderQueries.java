/*
 * Reads reminder and prescription rows from a SQLCipher database into DTOs, and builds each date's
 * list of due reminder rows. The read helpers share readTodaysReminder, which maps one
 * RX_DAILY_REMINDER row joined to its RX_REMINDER fields. loadTodaysReminders and
 * readTodaysReminderRow run that join themselves, while queryTodaysReminders runs SQL supplied by
 * the caller. Generation first marks a date in RX_DAILY_DATES and then fills RX_DAILY_REMINDER
 * from the reminder tables, all under the shared lock. ensureDailyDatesGenerated drives generation
 * for a given date, then walks back day by day from yesterday.
 */
package app.reminder;

import android.content.ContentValues;

import com.calberel.provider.reminder.external.PRContract;
import com.calberel.provider.reminder.external.model.PrescriptionDTO;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import net.zetetic.database.sqlcipher.SQLiteCursor;
import net.zetetic.database.sqlcipher.SQLiteDatabase;

import schema.ColumnDefinitions;
import app.navigation2.AppUtils;
import app.navigation2.DateUtils;

public abstract class ReminderQueries {

	/**
	 * Shared monitor held by generateDailyReminders for its whole check-then-insert sequence.
	 * Without it, two threads in this process could both count zero rows for a date and both
	 * insert that date's reminders.
	 */
	public static final Object lock = new Object();

	/** One reminder row by its id, bound as the only argument. */
	public static final String SELECT_REMINDER_BY_ID = "SELECT * FROM RX_REMINDER WHERE R_ID = ?";

	/**
	 * Runs the caller's SQL with no bound arguments and maps each row through readTodaysReminder,
	 * so the statement must select every column that method reads unconditionally. A query with no
	 * matches returns an empty list.
	 */
	public static ArrayList<TodaysReminderDTO> queryTodaysReminders(SQLiteDatabase db, String stmt) {
		ArrayList<TodaysReminderDTO> vit = new ArrayList<TodaysReminderDTO>();
		SQLiteCursor c = null;
		try {
			c = (SQLiteCursor) db.rawQuery(stmt, (String[]) null);
			while (c.moveToNext()) {
				vit.add(readTodaysReminder(c));
			}
		} finally {
			// Closing in finally releases the cursor even when a row fails to map; the null check
			// covers rawQuery throwing before the cursor is assigned.
			if (null != c)
				c.close();
		}

		return vit;
	}

	/**
	 * The daily rows of one reminder for today, in time order, each with the reminder's name, type
	 * and note.
	 */
	public static ArrayList<TodaysReminderDTO> loadTodaysReminders(int reminderId, SQLiteDatabase db) {
		ArrayList<TodaysReminderDTO> rows = new ArrayList<TodaysReminderDTO>();
		SQLiteCursor c = null;
		try {
			// Binds the reminder id and today's date as seconds, both as strings. Aliasing DR_TIME
			// as RT_TIME lets the optional RT_TIME check in readTodaysReminder find it, so the
			// offset time is set.
			c = (SQLiteCursor) db.rawQuery("SELECT DR.*, DR.DR_TIME AS RT_TIME, R.R_NAME, R.R_REMINDER_TYPE, R.R_NOTE"
					+ " FROM RX_DAILY_REMINDER DR INNER JOIN RX_REMINDER R ON DR.R_ID = R.R_ID"
					+ " WHERE DR.R_ID = ? AND DR.DR_DATE = ? ORDER BY DR.DR_TIME",
					new String[] { String.valueOf(reminderId), String.valueOf(DateUtils.toSeconds(DateUtils.today())) });
			while (c.moveToNext()) {
				rows.add(readTodaysReminder(c));
			}
		} finally {
			if (null != c)
				c.close();
		}
		return rows;
	}

	/**
	 * A row of the history's query, which selects RX_DAILY_REMINDER alone: read with its reminder's
	 * name, type and note and its time, as readTodaysReminder reads a row of loadTodaysReminders.
	 */
	public static TodaysReminderDTO readTodaysReminderRow(SQLiteCursor c) {
		// Uses only DR_ID from the given cursor and reruns the join on that cursor's own database,
		// because the history row lacks the reminder columns. This opens and closes a second
		// cursor for every row read and leaves the outer cursor's position unchanged.
		SQLiteCursor row = (SQLiteCursor) c.getDatabase().rawQuery("SELECT DR.*, DR.DR_TIME AS RT_TIME, R.R_NAME, R.R_REMINDER_TYPE, R.R_NOTE"
				+ " FROM RX_DAILY_REMINDER DR INNER JOIN RX_REMINDER R ON DR.R_ID = R.R_ID WHERE DR.DR_ID = ?",
				new String[] { String.valueOf(c.getInt(c.getColumnIndex("DR_ID"))) });
		try {
			row.moveToFirst();
			return readTodaysReminder(row);
		} finally {
			row.close();
		}
	}

	/**
	 * Maps the row at the cursor's current position without moving the cursor. RT_TIME and
	 * DR_EXISTS are optional columns; every other column read here must be present.
	 */
	public static TodaysReminderDTO readTodaysReminder(SQLiteCursor c) {
		TodaysReminderDTO tRD = new TodaysReminderDTO();

		tRD.setKey(c.getInt(c.getColumnIndex("DR_ID")));
		tRD.setReminderId(c.getInt(c.getColumnIndex("R_ID")));
		tRD.setType(c.getInt(c.getColumnIndex("R_REMINDER_TYPE")));
		tRD.setHasBeenMarkedAsTaken(c.getInt(c.getColumnIndex("DR_HAS_BEEN_TOGGLED_AS_TAKEN")) == 1);

		// Dates are stored as seconds in a REAL column and converted back with
		// DateUtils.dateFromSeconds.
		double d = c.getDouble(c.getColumnIndex("DR_DATE"));
		Date dateDR_DATE = DateUtils.dateFromSeconds(d);
		tRD.setDate(dateDR_DATE);

		d = c.getDouble(c.getColumnIndex("DR_TAKEN"));
		// A zero or negative DR_TAKEN leaves the taken date unset on the DTO.
		if (0 < d) {
			Date dateDR_TAKEN = DateUtils.dateFromSeconds(d);
			tRD.setTaken(dateDR_TAKEN);
		}

		// RT_TIME is absent from queries that select RX_DAILY_REMINDER alone. In that case the
		// offset keeps the DTO's default, and the display time on the next call is built from that
		// default.
		if (-1 != c.getColumnIndex("RT_TIME"))
			tRD.setOffsetTime(c.getInt(c.getColumnIndex("RT_TIME")));

		tRD.setName(c.getString(c.getColumnIndex("R_NAME")));

		tRD.setTime(DateUtils.todayAtHhmm(tRD.getOffsetTime()));

		tRD.setNote(c.getString(c.getColumnIndex("R_NOTE")));

		// Missed,Take,Skip,Snooze
		int drState = c.getInt(c.getColumnIndex("DR_STATE"));
		// All five flags compare the same DR_STATE value against PRContract.Action values.
		tRD.setHasBeenMissed(drState == PRContract.Action.MISSED.getValue());
		tRD.setHasBeenTaken(drState == PRContract.Action.TAKE.getValue());
		tRD.setWasSkipped(drState == PRContract.Action.SKIP.getValue());
		tRD.setHasBeenSnoozed(drState == PRContract.Action.SNOOZE.getValue());
		tRD.setHasBeenPassedReminder(drState == PRContract.Action.PASSEDREMINDER.getValue());

		// Snooze date and time are read only for snoozed rows; other rows keep the DTO defaults.
		if (drState == PRContract.Action.SNOOZE.getValue()) {
			d = c.getDouble(c.getColumnIndex("DR_SNOOZE_DATE"));
			Date dateDR_SNOOZE_DATE = DateUtils.dateFromSeconds(d);
			tRD.setSnoozeDate(dateDR_SNOOZE_DATE);
			tRD.setSnoozeTime(c.getInt(c.getColumnIndex("DR_SNOOZE_TIME")));
		}

		// Any nonzero value counts as true here, while readPrescription treats only 1 as true.
		tRD.setManualEntry(c.getInt(c.getColumnIndex("DR_IS_MANUALLY_ADDED")) != 0 ? true : false);

		// DR_EXISTS is present only when the query supplies it, so other rows keep the DTO
		// default.
		if (-1 != c.getColumnIndex("DR_EXISTS"))
			tRD.setExists(c.getInt(c.getColumnIndex("DR_EXISTS")) != 0 ? true : false);
		tRD.setHasReminderBeenMoved(
				c.getInt(c.getColumnIndex("DR_HAS_REMINDER_BEEN_MOVED")) != 0 ? true : false);
		return tRD;
	}

	// Marks the date as generated and fills RX_DAILY_REMINDER with the reminders due on it
	public static void generateDailyReminders(SQLiteDatabase db, Date dateNow, boolean bForce) {
		synchronized (lock) {
			// Counts RX_DAILY_DATES rows for this date already flagged 'N'. Locale.US keeps the
			// decimal point in %f, so the SQL stays valid in locales that use a comma.
			int iCount = ColumnDefinitions.queryCount(String.format(Locale.US,
							"SELECT COUNT(*) AS COUNTED FROM RX_DAILY_DATES WHERE DD_DATE = %f AND " +
							"DR_DOES_NEED_TO_GENERATE = 'N'",
					((Double) (DateUtils.toSeconds(dateNow)))), "COUNTED", db);

			// Unforced calls on an unmarked date reach this branch. If a row for the date exists
			// with any other flag value, the method returns without generating; otherwise it
			// inserts the date already flagged 'N'.
			if ((iCount == 0) && (bForce == false)) {
				// here we create it as we must not have been instantiated
				// already
				// first we check if we already have one such date (date is uniq
				// so we need to count the result)
				iCount = ColumnDefinitions.queryCount(String.format(Locale.US,
								"SELECT COUNT(*) AS COUNTED FROM RX_DAILY_DATES WHERE DD_DATE = %f",
								((double) dateNow.getTime() / 1000d)),
						"COUNTED", db);
				if (iCount > 0) {
					return;
				}

				// insert date in order to checkoff
				ContentValues vals = new ContentValues();
				// The date is stored as seconds, and later lookups match it through %f with six
				// decimals, so callers must pass the same instant for the same day.
				vals.put("DD_DATE", (double) dateNow.getTime() / 1000d);
				vals.put("DR_DOES_NEED_TO_GENERATE", "N");
				db.insert("RX_DAILY_DATES", null, vals);
			} else {
				// Reached when a flagged row already exists or when generation is forced. The
				// update sets the flag to 'N' and touches no rows if the date has none.
				db.execSQL(
						String.format(Locale.US,
								"update RX_DAILY_DATES set DR_DOES_NEED_TO_GENERATE = 'N' where DD_DATE = %f",
								((double) dateNow.getTime() / 1000d)));
			}

			// now check if reminders were already generated
			String query;
			// The forced count ignores reminders of type 4096, so a date holding only such rows is
			// generated again. The unforced count ignores rows whose DR_STATE is 3.
			if(bForce){
				query = String.format(Locale.US,
						"SELECT COUNT(*) AS COUNTED FROM rx_daily_reminder WHERE DR_DATE = %f  AND R_ID IN (SELECT R_ID FROM RX_REMINDER WHERE R_REMINDER_TYPE != 4096)",
						((double) dateNow.getTime() / 1000d));
			}
			else {
				query = String.format(Locale.US,
						"SELECT COUNT(*) AS COUNTED FROM rx_daily_reminder WHERE DR_DATE = %f AND DR_STATE != 3",
						((double) dateNow.getTime() / 1000d));
			}

			iCount = ColumnDefinitions.queryCount(query, "COUNTED", db);
			// Any counted row for the date stops generation, so the insert never runs for a date
			// that already has counted rows.
			if (iCount > 0) {
				return;
			}

		// Positional arguments are %1 day of week, %2 and %6 the date in seconds, %3 day of month,
		// %4 months since 2009, %5 start of week in seconds, %7 a near-month-end flag and %8 week
		// of month. A doubled percent sign becomes SQL's modulo. Monthly branches match when the
		// month offset divides evenly: start month 10 every 3, month 16 gives 6%3=0, due.
		// Every-X-days: interval 3, repeats 2, start day 0 gives days 0,1,3,4 due and day 2
		// skipped. Weekly: every 2 weeks, 14 days after the start week gives 0, due.
		query = String.format(Locale.US,
				"\r\n"
				// build the reminders of each type for the date and dump them in the rx_daily_reminder
						+ "\tINSERT INTO RX_DAILY_REMINDER ( DR_TIME , DR_STATE , DR_DATE , R_ID , DR_IS_MANUALLY_ADDED ) \r\n"
						+ "   SELECT RT_TIME , 0 , %6$f , R_ID , 0 FROM ( \r\n"
						+ "\tSELECT \r\n"
						+ "\t\t  R.R_NAME \r\n"
						+ "\t\t, R.R_ID \r\n"
						+ "\t\t, R.R_REMINDER_TYPE \r\n"
						+ "\t\t, RT.RT_TIME \r\n"
						+ "\t\t, R.R_START_DATE \r\n"
						+ "\t\t, R.R_END_DATE \r\n"
						+ "\t\t, R.R_CREATED \r\n"
						+ "\tFROM \r\n"
						+ "\t\tRX_REMINDER R \r\n"
						+ "\t\tINNER JOIN RX_REMINDER_TIME RT ON RT.R_ID = R.R_ID\r\n"
						+ "\tWHERE \r\n"
						+ "\t\tR.R_REMINDER_TYPE = 111111111110 \r\n"
						+ "\t\tAND R.R_ID IN ( SELECT R_ID FROM RX_REMINDER_DAY_OF_WEEK WHERE RDOW_DAY = %1$d ) \r\n"
						+ "\t\tAND R.R_IS_ON = 'Y' \r\n"
						+ "\t\tAND R.R_DELETED = 'N' \r\n"
						+ " \r\nUNION ALL\r\n"
						+ " \r\n"
						+ "\tSELECT \r\n"
						+ "\t\t  R.R_NAME \r\n"
						+ "\t\t, R.R_ID \r\n"
						+ "\t\t, R.R_REMINDER_TYPE \r\n"
						+ "\t\t, RT.RT_TIME \r\n"
						+ "\t\t, R.R_START_DATE \r\n"
						+ "\t\t, R.R_END_DATE \r\n"
						+ "\t\t, R.R_CREATED \r\n"
						+ "\tFROM \r\n"
						+ "\t\tRX_REMINDER R \r\n"
						+ "\t\tINNER JOIN RX_REMINDER_TIME RT ON RT.R_ID = R.R_ID\r\n"
						+ "\t\tINNER JOIN RX_REMINDER_DATE RD ON RD.R_ID = R.R_ID\r\n"
						+ "\tWHERE \r\n"
						+ "\t\tR.R_REMINDER_TYPE = 1 \r\n"
						+ "\t\tAND RD.RD_DATE = %2$f \r\n"
						+ "\t\tAND R.R_IS_ON = 'Y' \r\n"
						+ "\t\tAND R.R_DELETED = 'N' \r\n"
						+ " \r\nUNION ALL\r\n"
						+ " \r\n"
						+ "\tSELECT \r\n"
						+ "\t\t  R.R_NAME \r\n"
						+ "\t\t, R.R_ID \r\n"
						+ "\t\t, R.R_REMINDER_TYPE \r\n"
						+ "\t\t, RT.RT_TIME \r\n"
						+ "\t\t, R.R_START_DATE \r\n"
						+ "\t\t, R.R_END_DATE \r\n"
						+ "\t\t, R.R_CREATED \r\n"
						+ "\tFROM \r\n"
						+ "\t\tRX_REMINDER R \r\n"
						+ "\t\tINNER JOIN RX_REMINDER_TIME RT ON RT.R_ID = R.R_ID\r\n"
						+ "\t\tINNER JOIN RX_REMINDER_MONTH RM on RM.R_ID = R.R_ID\r\n"
						+ "\tWHERE \r\n"
						+ "\t\t(R.R_REMINDER_TYPE = 4) \r\n"
						+ "\t\tAND R.R_IS_ON = 'Y' \r\n"
						+ "\t\tAND R.R_DELETED = 'N' \r\n"
						+ "\t\tAND ((%4$d - RM.RM_MONTHS_SINCE_2009) %% RM.RM_EVERY_X_MONTHS) = 0 \r\n"
						+ "\t\tAND RM.RM_DAY_OF_MONTH = %3$d \r\n" + " \r\n"
						+ "UNION ALL\r\n" + " \r\n"
						+ "\tSELECT \r\n"
						+ "\t\t  R.R_NAME \r\n"
						+ "\t\t, R.R_ID \r\n"
						+ "\t\t, R.R_REMINDER_TYPE \r\n"
						+ "\t\t, RT.RT_TIME \r\n"
						+ "\t\t, R.R_START_DATE \r\n"
						+ "\t\t, R.R_END_DATE \r\n"
						+ "\t\t, R.R_CREATED \r\n"
						+ "\tFROM \r\n"
						+ "\t\tRX_REMINDER R \r\n"
						+ "\t\tINNER JOIN RX_REMINDER_TIME RT ON RT.R_ID = R.R_ID\r\n"
						+ "\t\tINNER JOIN RX_REMINDER_MONTH RM on RM.R_ID = R.R_ID\r\n"
						+ "\tWHERE \r\n"
						+ "\t\tR.R_REMINDER_TYPE = 8 \r\n"
						+ "\t\tAND R.R_IS_ON = 'Y' \r\n"
						+ "\t\tAND R.R_DELETED = 'N' \r\n"
						+ "\t\tAND ((%4$d - RM.RM_MONTHS_SINCE_2009) %% RM.RM_EVERY_X_MONTHS) = 0 \r\n"
						+ "\t\tAND (( 1 = %7$d AND RM.RM_ON_THE_XTH_WEEK = 5 ) OR ( RM.RM_ON_THE_XTH_WEEK = %8$d )) \r\n"
						+ "\t\tAND RM.RM_DAY_OF_WEEK = %1$d \r\n" + " \r\n"
						+ "UNION ALL\r\n" + " \r\n"
						+ "\tSELECT \r\n"
						+ "\t\t  R.R_NAME \r\n"
						+ "\t\t, R.R_ID \r\n"
						+ "\t\t, R.R_REMINDER_TYPE \r\n"
						+ "\t\t, HT.R_TIME AS RT_TIME \r\n"
						+ "\t\t, R.R_START_DATE \r\n"
						+ "\t\t, R.R_END_DATE \r\n"
						+ "\t\t, R.R_CREATED \r\n"
						+ "\tFROM \r\n"
						+ "\t\tRX_REMINDER R \r\n"
						+ "\t\tINNER JOIN RX_HOURLY_TIME HT ON HT.R_ID = R.R_ID \r\n"
						+ "\tWHERE \r\n"
						+ "\t\tR.R_REMINDER_TYPE = 64 \r\n"
						+ "\t\tAND R.R_IS_ON = 'Y' \r\n"
						+ "\t\tAND R.R_DELETED = 'N' \r\n"
						+ " \r\nUNION ALL\r\n"
						+ " \r\n"
						+ "\tSELECT \r\n"
						+ "\t\t  R.R_NAME \r\n"
						+ "\t\t, R.R_ID \r\n"
						+ "\t\t, R.R_REMINDER_TYPE \r\n"
						+ "\t\t, RT.RT_TIME \r\n"
						+ "\t\t, R.R_START_DATE \r\n"
						+ "\t\t, R.R_END_DATE \r\n"
						+ "\t\t, R.R_CREATED \r\n"
						+ "\tFROM \r\n"
						+ "\t\tRX_REMINDER R \r\n"
						+ "\t\tINNER JOIN RX_REMINDER_TIME RT ON RT.R_ID = R.R_ID \r\n"
						+ "\tWHERE \r\n"
						+ "\t\t(R.R_REMINDER_TYPE = 128 OR R.R_REMINDER_TYPE = 4096)\r\n"
						+ "\t\tAND (((%2$f - R.R_START_DATE)/86400) %% R.R_EVERY_X_DAYS_INTERVAL) BETWEEN 0 AND (R.R_EVERY_X_DAYS_REPEATS-1) \r\n"
						+ "\t\tAND R.R_IS_ON = 'Y' \r\n"
						+ "\t\tAND R.R_DELETED = 'N' \r\n"
						+ " \r\nUNION ALL\r\n"
						+ " \r\n"
						+ "\tSELECT \r\n"
						+ "\t\t  R.R_NAME \r\n"
						+ "\t\t, R.R_ID \r\n"
						+ "\t\t, R.R_REMINDER_TYPE \r\n"
						+ "\t\t, RT.RT_TIME \r\n"
						+ "\t\t, R.R_START_DATE \r\n"
						+ "\t\t, R.R_END_DATE \r\n"
						+ "\t\t, R.R_CREATED \r\n"
						+ "\tFROM \r\n"
						+ "\t\tRX_REMINDER R \r\n"
						+ "\t\tINNER JOIN RX_REMINDER_TIME RT ON RT.R_ID = R.R_ID\r\n"
						+ "\t\tINNER JOIN RX_REMINDER_WEEKLY RW on RW.R_ID = R.R_ID\r\n"
						+ "\tWHERE \r\n"
						+ "\t\t(R.R_REMINDER_TYPE = 2 OR R.R_REMINDER_TYPE = 0 OR R.R_REMINDER_TYPE = 2048 OR R.R_REMINDER_TYPE = 1024)\r\n"
						+ "\t\tAND R.R_IS_ON = 'Y' \r\n"
						+ "\t\tAND R.R_DELETED = 'N' \r\n"
						+ "\t\tAND ((%5$f - R.R_WEEK_BEGINNING_OF_START_DATE) %% (RW_EVERY_X_WEEKS * 7 * 86400)) = 0 \r\n"
						+ "\t\tAND R.R_ID IN ( SELECT R_ID FROM RX_REMINDER_DAY_OF_WEEK WHERE RDOW_DAY = %1$d ) \r\n"
						+ " ) AS SUB_TBL \r\n"
						+ "\tWHERE \r\n"
						+ "\t\t%2$f >= R_START_DATE\r\n"
						// checked off so that we don't generate before reminders were
						// added
						+ "\t\tAND %2$f >= R_CREATED \r\n"
						// checked off so that we don't generate after the reminder ends
						+ "\t\tAND (R_END_DATE IS NULL OR (R_END_DATE IS NOT NULL AND %2$f <= R_END_DATE))\r\n"
						+ "\tORDER BY SUB_TBL.RT_TIME ASC, SUB_TBL.R_NAME ASC\r\n "
						, ((Integer) DateUtils.dayOfWeek(dateNow))
						, ((Double) (dateNow.getTime() / 1000d))
						, ((Integer) (DateUtils.dayOfMonth(dateNow)))
						, ((Integer) (DateUtils.monthsSince2009(dateNow)))
						// start of week
						, ((Double) (DateUtils.toSeconds(DateUtils
												.startOfWeek(dateNow))))
						, ((Double) (dateNow.getTime() / 1000d))
						, ((Integer) (((DateUtils.isNearMonthEnd(dateNow)) ? 1
												: 0)))
						, ((Integer) (DateUtils.weekOfMonth(dateNow)))

				);
		// The union keeps only dates on or after both R_START_DATE and R_CREATED and not past any
		// R_END_DATE. Rows are ordered by time, then name, and inserted with DR_STATE 0, not
		// manually added. The hourly branch aliases R_TIME as RT_TIME so the union columns line
		// up.
		db.execSQL(query);
		}

	}

	// Generates the given date if needed, then walks back from yesterday up to the configured threshold
	public static void ensureDailyDatesGenerated(SQLiteDatabase db, Date d) {
		// A date already flagged 'N' ends the call at once, with no backfill.
		int iCount = ColumnDefinitions.queryCount(String.format(Locale.US,
						"SELECT COUNT(*) AS COUNTED FROM RX_DAILY_DATES WHERE DD_DATE = %f AND DR_DOES_NEED_TO_GENERATE = 'N'",
						((Double) (DateUtils.toSeconds(d)))), "COUNTED", db);

		boolean bRes = (iCount > 0) ? true : false;
		if (bRes == false) {
			// The backfill starts from yesterday relative to today, not relative to the date
			// passed in.
			generateDailyReminders(db, d, false);
			d = DateUtils.addDays(-1,
					DateUtils.today());
			int i = 0;
			while (true) {
				if (AppUtils.configLoaded)
					AppUtils.loadConfig();

				// The threshold caps how many past days are generated in one call. With a
				// threshold of 3 and no past date flagged, it generates yesterday and the two days
				// before, then stops at i=3.
				if (i >= AppUtils.pastReminderThreshold)
					break;

				iCount = ColumnDefinitions.queryCount(String.format(Locale.US,
								"SELECT COUNT(*) AS COUNTED FROM RX_DAILY_DATES WHERE DD_DATE = %f AND DR_DOES_NEED_TO_GENERATE = 'N'",
								((Double) (DateUtils.toSeconds(d)))), "COUNTED",
						db);

				bRes = (iCount > 0) ? true : false;
				// Stops at the first past date already flagged 'N', on the premise that older days
				// were handled then.
				if (bRes == true) {
					break;
				}
				generateDailyReminders(db, d, false);
				d = DateUtils.addDays(-1, d);
				++i;
			}
		}
	}

	/**
	 * Maps one joined prescription row. Only P_IMAGE_ID is optional; the cursor must carry every
	 * other column read here.
	 */
	public static PrescriptionDTO readPrescription(SQLiteCursor c) {
		PrescriptionDTO pDTO = new PrescriptionDTO();

		pDTO.setFormId(c.getInt(c.getColumnIndex("P_FORM_VTV_ID")));
		pDTO.setFormName(c.getString(c.getColumnIndex("P_FORM_VTV_NAME")));
		pDTO.setUnitId(c.getInt(c.getColumnIndex("P_UNIT_VTV_ID")));
		pDTO.setUnitName(c.getString(c.getColumnIndex("P_UNIT_VTV_NAME")));

		pDTO.setKey(c.getInt(c.getColumnIndex("P_ID")));

		pDTO.setPrescriptionUnitCount(c.getDouble(c.getColumnIndex("P_UNITS")));

		pDTO.setDrId(c.getInt(c.getColumnIndex("P_DOCTOR_ID")));
		pDTO.setPharmacyId(c.getInt(c.getColumnIndex("P_PHARMACY_ID")));

		pDTO.setStrength(c.getDouble(c.getColumnIndex("P_STRENGTH")));
		pDTO.setCustomStrength(c.getString(c
				.getColumnIndex("P_CUSTOM_STRENGTH")));

		pDTO.setTitle(c.getString(c.getColumnIndex("P_NAME")));
		pDTO.setNote(c.getString(c.getColumnIndex("P_NOTE")));

		if (-1 != c.getColumnIndex("P_IMAGE_ID"))
			pDTO.setPrescriptionImageID(c.getInt(c.getColumnIndex("P_IMAGE_ID")));

		pDTO.setPrescriptionNumber(c.getString(c
				.getColumnIndex("P_PRESCRIPTION_NUMBER")));

		pDTO.setAllotedCustom(c.getString(c.getColumnIndex("RP_CUSTOM_DOSAGE")));
		pDTO.setAllotedDosage(c.getDouble(c.getColumnIndex("RP_DOSAGE")));

		pDTO.setRouteId(c.getInt(c.getColumnIndex("P_ROUTE_VTV_ID")));
		pDTO.setRouteName(c.getString(c.getColumnIndex("P_ROUTE_VTV_NAME")));

		pDTO.setFamilyMemberId(c.getInt(c.getColumnIndex("FM_ID")));
		pDTO.setFamilyMemberName(c.getString(c.getColumnIndex("FM_NAME")));

		pDTO.setKeepTrackOfCountAlertThreshhold(c.getDouble(c
				.getColumnIndex("P_KEEP_TRACK_THRESHHOLD")));
		// Here and in the next three flags, only a stored 1 is true; any other value, including 2,
		// reads as false.
		pDTO.setKeepTrackOfCount(c.getInt(c
				.getColumnIndex("P_KEEP_TRACK_OF_COUNTS")) == 1 ? true : false);

		pDTO.setHasSeenReorderAlert((c.getInt(c
				.getColumnIndex("P_REORDER_ALERT_DATE_SEEN")) == 1) ? true
				: false);

		pDTO.setHasImage((c.getInt(c.getColumnIndex("P_HAS_IMAGE")) == 1) ? true
				: false);

		pDTO.setArchived((c.getInt(c.getColumnIndex("P_IS_ARCHIVED")) == 1) ? true
				: false);

		pDTO.setSignatura(c.getString(c.getColumnIndex("P_SIGNATURA")));

		double drForTime = c.getDouble(c.getColumnIndex("P_REORDER_ALERT_DATE"));

		// The reorder alert date stays unset unless the stored seconds value is positive.
		if (0 < drForTime)
			pDTO.setReorderAlertDate(DateUtils.dateFromSeconds(drForTime));

		pDTO.setManualDrName(c.getString(c
				.getColumnIndex("P_MANUAL_DOCTOR")));

		pDTO.setManualPharmacyName(c.getString(c
				.getColumnIndex("P_MANUAL_PHARMACY")));
		pDTO.setFdaGuid(c.getString(c.getColumnIndex("P_FDA_GUID")));
		pDTO.setPharmacyLocationId(c.getString(c
				.getColumnIndex("RX_PHARMACY_LOCATION_ID")));

		return pDTO;
	}
}
