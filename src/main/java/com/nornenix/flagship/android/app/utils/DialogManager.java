/*
 * Keeps one process-wide progress dialog behind a lazily created singleton. showDialog builds and
 * shows a spinner dialog for an activity, and dismissDialog closes it only while its activity is
 * still alive. Both methods work on the single dialog field, so each showDialog replaces whatever
 * was held before. Contexts are unwrapped through ContextWrapper base contexts to reach the
 * hosting activity.
 */
package com.nornenix.flagship.android.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.nornenix.flagship.android.app.ui.home.activity.DialogKeyListener;
import com.nornenix.flagship.android.app.ui.home.activity.OrderPrescriptionActivity;
import com.nornenix.flagship.android.app.ui.shop.R;

public final class DialogManager {
    public static DialogManager instance;
    public static long lastShowTime = 0;
    public Dialog dialog;

    /**
     * Created on the first call and kept in a static field for the life of the process.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    /**
     * Finds the activity behind the dialog, walking ContextWrapper base contexts. It dismisses
     * only while that activity is neither finishing nor destroyed; otherwise only the reference
     * is dropped.
     */
    public final void dismissDialog() {
        if (dialog != null) {
            // A dialog that is held but not showing is left in the field untouched.
            if (dialog.isShowing()) {
                Activity activity;
                Context context = dialog.getContext();
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    activity = null;
                }
                if (activity == null && (context instanceof ContextWrapper)) {
                    context = dialog.getContext();
                    while (context instanceof ContextWrapper) {
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                            break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                }
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                    dialog = null;
                } else {
                    dialog = null;
                }
            }
        }
    }

    public final void showDialog(Context context) {
        // Unwrap to the hosting activity for the dialog's context
        Context dialogContext = context;
        while (dialogContext instanceof ContextWrapper && !(dialogContext instanceof Activity)) {
            dialogContext = ((ContextWrapper) dialogContext).getBaseContext();
        }
        // Each call replaces the field. A progress dialog that is already showing is dismissed
        // first; an upgrade notice (an AlertDialog kept in the same field) stays.
        if (!(dialog instanceof AlertDialog)) {
            dismissDialog();
        }
        // The field now refers only to this new dialog, so dismissDialog can no longer reach any
        // AlertDialog kept above.
        dialog = new Dialog(dialogContext, R.style.progressDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.customspinnerdialog_layout);

        // The key listener gets the caller's context, not the unwrapped one.
        dialog.setOnKeyListener(new DialogKeyListener(context, 1));
        ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setIndeterminate(true);
        // For the prescription-order screen, the dialog is a centred, white, wrap-content window,
        // and cancelability keeps its default. FLAG_NOT_TOUCH_MODAL lets touches outside the
        // window reach the activity behind.
        if (context instanceof OrderPrescriptionActivity) {
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    window.setGravity(Gravity.CENTER);
                    window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                    View root = dialog.findViewById(R.id.dialog_root);
                    if (root != null) {
                        root.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                }
            }
        } else {
            // On other screens, neither the back key's default cancel nor an outside touch closes
            // the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        // The dialog is shown only when the context passed in is itself a live Activity. For any
        // other context it is built and stored but not shown, and dismissDialog then leaves it
        // alone.
        if (context instanceof Activity) {
            Activity context1 = (Activity) context;
            if (!context1.isFinishing() && !context1.isDestroyed()) {
                dialog.show();
            }
        }
    }
}
