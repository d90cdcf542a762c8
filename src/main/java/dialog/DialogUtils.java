package dialog;

import android.content.Context;

import com.calberel.android.cui.model.CustomDialog;
import com.calberel.mobile.android.pillreminderui.R;
import com.nornenix.flagship.android.app.ui.onboarding.activity.CookieBannerUi;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.calberel.provider.reminder.internal.model.QuasaTraDTO;

import java.util.ArrayList;

import app.consent.ConsentHelper;
import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Shared dialog helpers, and the login option that the analytics layers report with each event.
 */
public final class DialogUtils {

    /** The login state ("Logged in" or "Guest") last set for analytics. */
    public static String loginOption;

    private DialogUtils() {
    }

    /** Shows a one-button alert; the OK button only dismisses it. */
    public static void showAlert(Context context, String message, String title) {
        CustomDialog.showAlert(context, title, message, context.getString(R.string.common_ui_button_OK), null, null, null);
    }

    /** True when a reminder is due now (the same query that lists today's due reminders). */
    public static boolean hasDueReminders(SQLiteDatabase db, String filterAction, boolean isEventFromBack) {
        ArrayList<QuasaTraDTO> due = CheckoutHelper.getTodaysReminders(db, filterAction, isEventFromBack);
        return due != null && !due.isEmpty();
    }

    /** Closes the cookie banner once a choice is saved: the choices are applied, then the app goes on. */
    public static void dismiss(CookieBannerUi banner, OTPublishersHeadlessSDK sdk) {
        if (sdk != null) {
            ConsentHelper.applyConsent(banner, sdk, new ConsentHelper());
        }
        banner.launchNextScreen();
    }
}
