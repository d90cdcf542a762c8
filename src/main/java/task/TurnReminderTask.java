package task;

import android.os.AsyncTask;

import app.navigation2.DateUtils;
import app.reminder.ReminderQueries;

import com.veltatia.mobile.walgreen.StoreUtils;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * The pill reminder's periodic turn, off the main thread: NotificationGeneratorHandler hands it
 * {action name, unused, the reminder database} each time the generator alarm fires, and it
 * generates the daily reminder rows that are due (today's, then the missed days back to the
 * configured threshold), so the notification handler finds them.
 */
public final class TurnReminderTask extends AsyncTask<Object, Void, Void> {

    @Override
    public Void doInBackground(Object... args) {
        SQLiteDatabase db = (SQLiteDatabase) args[2];
        try {
            ReminderQueries.ensureDailyDatesGenerated(db, DateUtils.today());
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, String.valueOf(args[0]));
        }
        return null;
    }
}
