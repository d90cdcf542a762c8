/*
 * Progress dialog bound to an activity. It ignores the search key, reacts to back according to two
 * flags, and does not show once its activity is finishing. The constructors copy title, message
 * and mode, mirror cancelability into a field for the key handler, and register the dialog as its
 * own key listener.
 */
package com.calberel.android.cui.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import app.common2.AppHelper;

public class WalgreenProgressDialog extends ProgressDialog implements DialogInterface.OnKeyListener {
    private Activity mActivityContext;

    /**
     * When true, back also finishes the owning activity.
     */
    private boolean mOnCancelCanfinishActivity = false;

    private boolean mCancelable = false;

    public WalgreenProgressDialog(Activity activityContext, String title, String message,
                                  boolean indeterminate, boolean cancelable) {
        super(activityContext);
        mActivityContext = activityContext;
        setTitle(title);
        setMessage(message);
        setIndeterminate(indeterminate);
        setCancelable(cancelable);
        mCancelable = cancelable;
        setOnKeyListener(this);
    }

    public WalgreenProgressDialog(Activity activityContext, String title, String message,
                                  boolean indeterminate, boolean isCancelable, boolean isfinishActivity) {
        super(activityContext);
        mActivityContext = activityContext;
        setTitle(title);
        setMessage(message);
        setIndeterminate(indeterminate);
        setCancelable(isCancelable);
        mCancelable = isCancelable;
        mOnCancelCanfinishActivity = isfinishActivity;
        setOnKeyListener(this);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        /**
         * disable event when the search key is pressed.
         */
        if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0) {
            // Only the first search press is consumed; repeats fall through to the checks below,
            // which return false.
            return true;
        }


        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mCancelable) {
                dialog.dismiss();
                // cancel runs the dialog's cancel path after the dismissal, so any cancel listener
                // fires.
                super.cancel();
            }
            if (mOnCancelCanfinishActivity) {
                if (this.isShowing()) {
                    dialog.dismiss();
                }
                mActivityContext.finish();
            }
        }
        // Every key that reaches here is left to default handling as well.
        return false;
    }

    @Override
    public void show() {


        String defaultText = AppHelper.defaultText;
        // Display is skipped when there is no activity or it is finishing.
        if (mActivityContext != null && !mActivityContext.isFinishing()) {
            super.show();
        }
    }

}
