package shared.mobile.common.base.upgrade.notification;

import android.app.Activity;

import com.calberel.android.application.appupgrade.model.AppUpgradeNotification;
import com.calberel.android.cui.Alert;
import com.calberel.mobile.android.appupgrade.R;
import com.nornenix.flagship.android.app.utils.DialogManager;

import app.callback2.CancelListener;
import app.common2.DialogActionHandler;

/**
 * Shows a stored upgrade notification as a dialog over the given activity, with the buttons that
 * ActivityLifecycleTracker gives it: Cancel and Upgrade when the app may still be used and an
 * upgrade is offered, OK when only use is allowed or neither, Upgrade alone when only an upgrade
 * is offered. The listener hears Cancel and OK.
 */
public final class UpgradeNotificationHelper {
    /** The application id that the upgrade notifications are read for, once one is set. */
    public static String appIdentifier;

    private UpgradeNotificationHelper() {
    }

    public static void showUpgradeNotification(AppUpgradeNotification notification, Activity activity, CancelListener listener) {
        String firstButton = null;
        String secondButton = null;
        DialogActionHandler firstButtonHandler = null;
        DialogActionHandler secondButtonHandler = null;
        if (notification.isAllowAppUse()) {
            if (notification.isUpgrade()) {
                firstButton = activity.getString(R.string.common_ui_button_Cancel);
                firstButtonHandler = new DialogActionHandler(activity, notification, 444, listener);
            } else {
                firstButton = activity.getString(R.string.common_ui_button_OK);
                firstButtonHandler = new DialogActionHandler(activity, notification, 111, listener);
            }
        }
        if (!notification.isAllowAppUse() && !notification.isUpgrade()) {
            firstButton = activity.getString(R.string.common_ui_button_OK);
            firstButtonHandler = new DialogActionHandler(activity, notification, 111, listener);
        }
        if (notification.isUpgrade()) {
            secondButton = activity.getString(R.string.common_ui_button_upgrade);
            secondButtonHandler = new DialogActionHandler(activity, notification, 333, null);
        }
        // A cancelled notification gets no dialog.
        if (!notification.isCancelled()) {
            DialogManager.getInstance().dismissDialog();
            DialogManager.getInstance().dialog = Alert.showCustomDialog(activity, notification.getTitle(), notification.getMessage(), firstButton,
                    firstButtonHandler, secondButton, secondButtonHandler);
            DialogManager.getInstance().dialog.setOwnerActivity(activity);
        }
    }
}
