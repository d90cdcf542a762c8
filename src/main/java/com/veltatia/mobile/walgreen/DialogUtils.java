/*
 * Helpers that show alert dialogs: a fixed no-connection notice with one OK button, and a dialog
 * with up to two optional buttons built through CustomDialog. showDialog packs title, message and
 * buttons into a details object, shows it, and then may recolor and bold the positive and negative
 * buttons.
 */
package com.veltatia.mobile.walgreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import app.config.ConfigFlags;
import com.calberel.android.cui.model.CustomDialog;
import com.calberel.mobile.android.pillreminderui.R;

import java.util.ArrayList;

public abstract class DialogUtils {
    public static void showNoInternetDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.common_ui_alert_InternetConnection_title);
        builder.setMessage(R.string.common_ui_alert_InternetConnection);
        // A null listener still dismisses the dialog when OK is tapped.
        builder.setPositiveButton(context.getString(R.string.common_ui_button_OK), null);
        builder.show();
    }

    public static void showDialog(Activity activity, String dialogTitle, String dialogMessage, String button1Title, DialogInterface.OnClickListener button1Listener, String button2Title, DialogInterface.OnClickListener button2Listener) {
        // Nothing is shown for a null or finishing activity, so no window is attached to an
        // activity that is closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CustomDialog.WalgreenDialogDetails dialogDetails = new CustomDialog.WalgreenDialogDetails();
        // A null title or message leaves the details object's own value in place.
        if (dialogTitle != null) {
            dialogDetails.dialogTitle = dialogTitle;
        }
        if (dialogMessage != null) {
            dialogDetails.dialogMessage = dialogMessage;
        }
        ArrayList<CustomDialog.WalgreenButton> buttonList = new ArrayList<>();
        // A null title drops that button even if a listener is given; listeners may be null.
        // Button 1 is added first, so with both titles the list is [button1, button2].
        if (button1Title != null) {
            CustomDialog.WalgreenButton button1 = new CustomDialog.WalgreenButton(button1Title);
            button1.onClickListener = button1Listener;
            buttonList.add(button1);
        }
        if (button2Title != null) {
            CustomDialog.WalgreenButton button2 = new CustomDialog.WalgreenButton(button2Title, 2);
            button2.onClickListener = button2Listener;
            buttonList.add(button2);
        }
        dialogDetails.dialogWalgreenButton = buttonList;
        AlertDialog alertDialog = new CustomDialog(activity, dialogDetails).show();
        // This only applies when ConfigFlags.hasContent is set.
        if (ConfigFlags.hasContent) {
            // Styling comes after show() because AlertDialog buttons exist only once the dialog
            // has been created.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.app_action_bar_title_color));
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.app_action_bar_title_color));
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }
    }
}
