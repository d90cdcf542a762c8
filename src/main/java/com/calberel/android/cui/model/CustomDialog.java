/*
 * Builds and shows modal alert dialogs from a details holder. The static helpers pack a title,
 * message, icon and up to two button captions with listeners into that holder, then construct this
 * builder. Its constructor copies the details onto the AlertDialog.Builder and registers itself as
 * key listener before show creates the dialog. A button's position decides which builder slot it
 * fills.
 */
package com.calberel.android.cui.model;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.calberel.mobile.android.cui.R;

import java.util.ArrayList;

public class CustomDialog extends AlertDialog.Builder implements DialogInterface.OnKeyListener {

    public CustomDialog(Context context,
                        WalgreenDialogDetails dialogDetails) {
        super(context);
        // Details and the key listener are applied to the builder before any show call, so both
        // reach the dialog it creates.
        buildWalgreenDialog(dialogDetails);
        setOnKeyListener(this);
    }

    /**
     * A null details object leaves the builder untouched, so the dialog keeps default
     * cancelability and has no title, message, icon or buttons.
     */
    private void buildWalgreenDialog(WalgreenDialogDetails dialogDetails) {
        if (dialogDetails != null) {
            if (dialogDetails.dialogIcon != null) {
                setIcon(dialogDetails.dialogIcon);
            }
            // TextUtils.isEmpty treats null and empty strings alike, so neither sets a title or
            // message.
            if (!TextUtils.isEmpty(dialogDetails.dialogTitle)) {
                setTitle(dialogDetails.dialogTitle);
            }
            if (!TextUtils.isEmpty(dialogDetails.dialogMessage)) {
                setMessage(dialogDetails.dialogMessage);
            }
            // Back and outside touches cannot cancel the dialog; it closes through its buttons.
            setCancelable(false);

            if (dialogDetails.dialogWalgreenButton != null) {
                for (int count = 0; count < dialogDetails.dialogWalgreenButton.size(); count++) {
                    // Position 1 fills the negative slot and 2 the positive slot; any other value
                    // is skipped. Two buttons with the same position land in the same slot, and
                    // the later one wins.
                    switch (WalgreenButton
                            .getButtonPosition(dialogDetails.dialogWalgreenButton
                                    .get(count))) {
                        case WalgreenButton.LEFT: {
                            setNegativeButton(
                                    WalgreenButton
                                            .getButtonName(dialogDetails.dialogWalgreenButton
                                                    .get(count)),
                                    dialogDetails.dialogWalgreenButton.get(count).onClickListener);
                            break;
                        }
                        case WalgreenButton.RIGHT: {
                            setPositiveButton(
                                    WalgreenButton
                                            .getButtonName(dialogDetails.dialogWalgreenButton
                                                    .get(count)),
                                    dialogDetails.dialogWalgreenButton.get(count).onClickListener);
                            break;
                        }
                        default: {

                        }

                    }
                }

            }
        }
    }

    public static void showAlert(Context context, String title, String message, String leftButtonText,
                                 DialogInterface.OnClickListener leftButtonClickListener, String rightButtonText,
                                 DialogInterface.OnClickListener rightButtonClickListener) {
        // A null title or message leaves that field null, which the builder then skips.
        WalgreenDialogDetails dialogDetails = new WalgreenDialogDetails();
        if (title != null)
            dialogDetails.dialogTitle = title;
        if (message != null)
            dialogDetails.dialogMessage = message;

        Resources r = context.getResources();
        // This variant always uses the bundled alert icon resource.
        dialogDetails.dialogIcon = r.getDrawable(
                R.drawable.custom_alert_icon);


        ArrayList<WalgreenButton> arrayButtons = new ArrayList<CustomDialog.WalgreenButton>();
        // A null caption drops the button entirely, even when a listener is given. The
        // one-argument constructor places the left button at position 1.
        if (leftButtonText != null) {
            WalgreenButton leftButton = new WalgreenButton(leftButtonText);
            leftButton.onClickListener = leftButtonClickListener;
            arrayButtons.add(leftButton);
        }
        if (rightButtonText != null) {
            WalgreenButton rightButton = new WalgreenButton(rightButtonText, WalgreenButton.RIGHT);
            rightButton.onClickListener = rightButtonClickListener;
            arrayButtons.add(rightButton);
        }
        dialogDetails.dialogWalgreenButton = arrayButtons;
        // show both creates the AlertDialog and displays it; the returned dialog is not kept, so
        // the caller gets no handle to it.
        CustomDialog customDialog = new CustomDialog(context, dialogDetails);
        customDialog.show();
    }

    public static void showAlertWithCustomIcon(Context context, String title, String message, String leftButtonText,
                                               DialogInterface.OnClickListener leftButtonClickListener, String rightButtonText,
                                               DialogInterface.OnClickListener rightButtonClickListener, Drawable icon) {
        WalgreenDialogDetails dialogDetails = new WalgreenDialogDetails();
        if (title != null)
            dialogDetails.dialogTitle = title;
        if (message != null)
            dialogDetails.dialogMessage = message;

        // A null icon leaves the dialog without one, unlike showAlert, which always supplies the
        // default.
        if (icon != null)
            dialogDetails.dialogIcon = icon;


        ArrayList<WalgreenButton> arrayButtons = new ArrayList<CustomDialog.WalgreenButton>();
        if (leftButtonText != null) {
            WalgreenButton leftButton = new WalgreenButton(leftButtonText);
            leftButton.onClickListener = leftButtonClickListener;
            arrayButtons.add(leftButton);
        }
        if (rightButtonText != null) {
            WalgreenButton rightButton = new WalgreenButton(rightButtonText, WalgreenButton.RIGHT);
            rightButton.onClickListener = rightButtonClickListener;
            arrayButtons.add(rightButton);
        }
        dialogDetails.dialogWalgreenButton = arrayButtons;
        CustomDialog customDialog = new CustomDialog(context, dialogDetails);
        customDialog.show();
    }

    /**
     * Plain holder passed into the constructor; a null button list means no buttons.
     */
    public static class WalgreenDialogDetails {
        public String dialogTitle;
        public String dialogMessage;
        public Drawable dialogIcon;
        public ArrayList<WalgreenButton> dialogWalgreenButton;
    }

    /**
     * Caption, position and click listener for one dialog button; position is 1 for left or 2 for
     * right and is read back through the static accessors.
     */
    public static class WalgreenButton {
        private String buttonName;
        private int buttonPosition;
        public DialogInterface.OnClickListener onClickListener;
        /**
         * Private, so code outside CustomDialog cannot name these constants and must pass raw
         * values to the two-argument constructor.
         */
        private static final int LEFT = 1, RIGHT = 2;

        public WalgreenButton(String name, int position) {
            this.buttonName = name;
            this.buttonPosition = position;
        }

        public WalgreenButton(String name) {

            this.buttonName = name;
            this.buttonPosition = LEFT;
        }

        public static String getButtonName(WalgreenButton obj) {
            return obj.buttonName;
        }

        public static int getButtonPosition(WalgreenButton obj) {
            return obj.buttonPosition;
        }

    }

    /**
     * Consumes the search key.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true marks the search key as handled so it does nothing; every other key is
        // left to default handling.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            return true;
        }
        return false;
    }

}
