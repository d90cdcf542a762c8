/*
 * Routes clicks from several dialogs through one listener, and the action code fixed by each
 * constructor picks the behaviour: 0 for the reminder time dialog built by show, 1 for adding a
 * search hit to the basket, 2 for an app upgrade notification. The untyped fields target, data and
 * extra hold different objects for each action, and onClick casts them back, so each branch relies
 * on the matching constructor or show having filled them. For action 0, show must run before any
 * click, because it stores the callback, DTO, dialog ID and TimePicker that onClick reads;
 * HourToggleClickListener reads that same TimePicker.
 */
package app.common2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import app.callback2.CancelListener;
import app.config.ConfigFlags;
import com.calberel.android.cui.Alert;
import app.upgrade.UpgradeDialogState;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.adapter.ProductViewHolder;
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopSearchHitsAdapter;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.appupgrade.model.AppUpgradeNotification;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import java.io.IOException;
import java.util.Calendar;

public final class DialogActionHandler implements DialogInterface.OnClickListener {

    /**
     * Fixed at construction and selects the branch taken in onClick.
     */
    public final int action;
    /**
     * Their meaning depends on action: for 0 they are the TimePicker, the callback and the
     * reminder DTO; for 1 the view holder, the timer and the adapter; for 2 the activity, the
     * notification and the cancel listener.
     */
    public Object target, data, extra;
    /**
     * Holds the dialog ID for actions 0 and 2 and the list position for action 1; for action 0 it
     * stays -1 until show sets it.
     */
    public int requestCode;

    public DialogActionHandler() {

        action = 0;
        requestCode = -1;
    }

    public DialogActionHandler(ShopSearchHitsAdapter hitsAdapter, int position, ProductViewHolder productViewHolder, Timer timer) {

        action = 1;
        extra = hitsAdapter;
        requestCode = position;
        target = productViewHolder;
        data = timer;
    }

    public DialogActionHandler(Activity activity, AppUpgradeNotification notification, int dialogId, CancelListener listener) {

        action = 2;
        target = activity;
        requestCode = dialogId;
        data = notification;
        extra = listener;
    }

    @Override
    public final void onClick(final DialogInterface alert, final int button) {

        switch (action) {

            case 0:
                // With no callback stored, the positive button only closes the dialog.
                if (((ReminderCallback) data) != null) {
                    ((TimePicker)target).clearFocus();
                    ((ReminderCallback) data).onReminderSet(((TimePicker)target).getHour(), ((TimePicker)target).getMinute(), ((TodaysReminderDTO) extra), requestCode);
                }
                break;
            case 1:
                ShopSearchHitsAdapter.addToBasket((ShopSearchHitsAdapter)extra, requestCode, (ProductViewHolder) target, (Timer) data);
                break;
            case 2:

                AppUpgradeNotification nf = (AppUpgradeNotification) data;
                try {
                    // The notification is saved before any button-specific handling, whichever
                    // button was pressed, and a failed save is only logged.
                    PreferenceStore.saveNotification(nf, (Activity) target);
                } catch (IOException e) {
                    String tag = AppHelper.defaultText;
                    StoreUtils.logErrorMessage(e, "a");
                }

                int omnitureCodeID = 0;

                // Dialog IDs 111, 333 and 444 choose the handling; any other ID only saves the
                // notification and dismisses the dialog.
                switch (requestCode) {

                    case 111:
                        if (extra != null) {
                            ((CancelListener) extra).onCancelled();
                        }
                        break;
                    case 333:

                        UpgradeDialogState.dialog = null;
                        Activity activity = (Activity) target;
                        // Airplane mode counts as offline even when the network reports a
                        // connection, so the store opens only when there is a connection and
                        // airplane mode is off.
                        boolean isAirPlaneModeOn = Settings.System.getInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
                        if (AppHelper.isNetworkConnected(activity) && !isAirPlaneModeOn) {

                            // The tracked event depends on whether the notification forces the
                            // upgrade or only notifies; if it is neither, the ID stays 0 and
                            // nothing is tracked.
                            if (nf.isForceMessage()) {
                                omnitureCodeID = com.calberel.mobile.android.appupgrade.R.string.omnitureCodeUpdateNowForceUpgradeNotificationAndroid;
                            } else if (nf.isNotifyMessage()) {
                                omnitureCodeID = com.calberel.mobile.android.appupgrade.R.string.omnitureCodeUpdateNowUpgradeNotificationAndroid;
                            }
                            activity.getApplication();
                            if (omnitureCodeID != 0) {
                                AppHelper.trackResourceEvent(omnitureCodeID);
                            }

                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            // Opens the store page through its URL with ACTION_VIEW; if no app can
                            // handle it, the exception is logged and the dialog still dismisses.
                            intent.setData(Uri.parse(AppHelper.getPlayStoreUrl(activity)));
                            try {
                                activity.startActivity(intent);
                            } catch (ActivityNotFoundException anfe) {
                                StoreUtils.logErrorMessage(anfe, "a");
                            }
                        } else {
                            Alert.showInternetConnectionError(activity);
                            // Returning here skips the dismiss below, so the upgrade dialog stays
                            // open behind the connection error.
                            return;
                        }
                        break;
                    case 444:
                        activity = (Activity) target;

                        // Cancel or ignore is always tracked, then the shared dialog reference is
                        // cleared and the cancel listener is told.
                        omnitureCodeID = com.calberel.mobile.android.appupgrade.R.string.omnitureCodeCancelorIgnoreUpdateUpgradeNotificationAndroid;
                        activity.getApplication();
                        if (omnitureCodeID != 0) {
                            AppHelper.trackResourceEvent(omnitureCodeID);
                        }

                        UpgradeDialogState.dialog = null;
                        if (extra != null) {
                            ((CancelListener) extra).onCancelled();
                        }
                        break;
                }
                alert.dismiss();
                break;
        }
    }

    public void show(Context context, ReminderCallback listener, String positiveText, TodaysReminderDTO dto, int dialogID) {

        // Stored for onClick, which reads them when the positive button is pressed.
        data = listener;
        extra = dto;
        requestCode = dialogID;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        try {
            Calendar calendar = Calendar.getInstance();
            /// Inflate and set the layout for the dialog
            /// Pass null as the parent view because its going in the dialog layout
            View quarterlyview = LayoutInflater.from(context).inflate(R.layout.quarterly_time_picker_layout, null);

            // The TimePicker becomes target so that onClick and HourToggleClickListener can reach
            // it.
            target = (TimePicker) quarterlyview.findViewById(R.id.timePicker);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes = calendar.get(Calendar.MINUTE);

            builder.setTitle(context.getString(R.string.selectTime));

            builder.setCancelable(true);
            // The negative button has no listener, so it only closes the dialog; the positive
            // button calls this handler's onClick, which takes the action 0 branch.
            builder.setView(quarterlyview).setNegativeButton(context.getString(R.string.datetimeselector_cancel).toUpperCase(), null)

                    .setPositiveButton(positiveText.toUpperCase(), this);
            ((TimePicker)target).setHour(hour);
            ((TimePicker)target).setMinute(minutes);
            ((TimePicker)target)
                    .setIs24HourView(DateFormat.is24HourFormat(context));

            // AM/PM toggle button
            View ampm = ((TimePicker)target).getChildAt(0);
            // The AM/PM button is found by position, as child 2 of the picker's first child; if
            // either type check fails, no toggle listener is attached.
            if (ampm instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) ampm;
                ampm = vg.getChildAt(2);
                if (ampm instanceof Button) {
                    Button button = (Button) ampm;
                    button.setOnClickListener(new HourToggleClickListener(this));
                }
            }
        } catch (Exception e) {
            // Any failure while building the view is logged, and the dialog is still shown with
            // whatever was set up.
            String simpleName = DialogActionHandler.class.getSimpleName();
            String tag = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e, simpleName);
        }

        builder.create();
        AlertDialog alertDialog = builder.show();
        // Buttons are styled only after show, because AlertDialog creates its buttons when it is
        // shown.
        if (ConfigFlags.hasContent) {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.app_action_bar_title_color));
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.app_action_bar_title_color));
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
        }
    }
}
