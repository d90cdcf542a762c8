/*
 * Provides home-screen helpers: a check for empty customer points, a stored refresh flag, and a
 * split of the time since lastUpdated into days, hours and minutes. Callers set lastUpdated as
 * text before calling getElapsedTimesHM, which reuses a single map across calls.
 */
package app.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.transaction.response.CustInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ElapsedTimeViewModel extends AndroidViewModel {
    /**
     * This is expected in the form dd/MM/yyyy HH:mm:ss and is parsed in the default locale and
     * time zone.
     */
    public String lastUpdated;
    public HashMap elapsedTimes = null;

    public ElapsedTimeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns true for null info, or when both points and points value are empty. A single
     * non-empty value makes it return false.
     */
    public static boolean isPointsEmpty(CustInfo custInfo) {
        return custInfo == null || (TextUtils.isEmpty(custInfo.getPoints())
                && TextUtils.isEmpty(custInfo.getPointsValue()));
    }

    public final boolean isAppHomeRefreshRequired() {
        // Returns false when the flag has never been stored.
        return PreferenceStore.getBoolean(getApplication().getApplicationContext(), "refresh_app_home", Boolean.FALSE);
    }

    public final HashMap<String, Long> getElapsedTimesHM() {
        // The same map is cleared and refilled, so a map returned earlier changes on the next
        // call.
        if (elapsedTimes == null) {
            elapsedTimes = new HashMap<>();
        } else {
            elapsedTimes.clear();
        }

        final long currentTime = Calendar.getInstance().getTime().getTime();
        long timeDifference = 0;

        // If the text is empty or unparsable, timeDifference stays 0, so the result counts from
        // the epoch.
        if (!TextUtils.isEmpty(lastUpdated)) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
                Date updateDate = simpleDateFormat.parse(lastUpdated);
                timeDifference = updateDate != null ? updateDate.getTime() : 0;
            } catch (ParseException e) {
                // An unparsable time is treated as no last update time.
            }
        }

        // For example, an update made 95,400,000 ms ago gives DAYS 1, leaving 9,000,000 ms. That
        // gives HOURS 2, leaving 1,800,000 ms, which gives MINUTES 30.
        long millisDifference = currentTime - timeDifference;
        if (millisDifference > 0) {
            long elapsedDays = TimeUnit.MILLISECONDS.toDays(millisDifference);
            elapsedTimes.put("DAYS", elapsedDays);
            millisDifference -= TimeUnit.DAYS.toMillis(elapsedDays);
            long elapsedHours = TimeUnit.MILLISECONDS.toHours(millisDifference);
            elapsedTimes.put("HOURS", elapsedHours);
            millisDifference -= TimeUnit.HOURS.toMillis(elapsedHours);

            long elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(millisDifference);
            elapsedTimes.put("MINUTES", elapsedMinutes);
        } else {
            // A zero or negative difference, such as an update time in the future, gives only
            // MINUTES 0 with no DAYS or HOURS keys.
            elapsedTimes.put("MINUTES", (long) 0);
        }
        return elapsedTimes;
    }

}
