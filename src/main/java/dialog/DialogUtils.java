package dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.calberel.android.cui.model.CustomDialog;
import com.calberel.mobile.android.pillreminderui.R;
import com.nornenix.flagship.android.app.ui.onboarding.activity.CookieBannerUi;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.calberel.provider.reminder.internal.model.QuasaTraDTO;

import java.util.ArrayList;

import app.common2.AppHelper;
import app.consent.ConsentHelper;
import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;
import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus;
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

    /**
     * Shows a failed service reply as a one-button alert: the no-connection text when offline, the
     * server's own message in a debuggable build, the generic error text otherwise.
     */
    public static void showServiceError(BaseResponse response, Activity activity, boolean isDebuggable) {
        ServiceStatus status = response.getServiceStatus();
        String message;
        if (!AppHelper.isNetworkConnected(activity)) {
            message = activity.getString(R.string.common_ui_alert_InternetConnection);
        } else if (isDebuggable && status != null && !TextUtils.isEmpty(status.getMessage())) {
            message = status.getMessage();
        } else {
            message = activity.getString(R.string.offer_summary_error_code_auth_gen_error_msg);
        }
        CustomDialog.showAlert(activity, null, message, activity.getString(R.string.common_ui_button_OK), null, null, null);
    }
}
