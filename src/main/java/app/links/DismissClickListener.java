/*
 * Dialog click listener whose behaviour is fixed by the constructor that built it: (boolean,
 * Activity) sets mode 0, and (Activity, boolean) sets mode 1.
 */
package app.links;

import android.app.Activity;
import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Activity activity;
    public final boolean finishActivity;

    public DismissClickListener(Activity activity, boolean finishActivity) {
        this.mode = 1;
        this.activity = activity;
        this.finishActivity = finishActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                // Mode 0 never calls dismiss; it only finishes the activity when the flag is set.
                if (this.finishActivity) {
                    this.activity.finish();
                    return;
                }
                return;
            default:
                Activity activity = this.activity;
                // Mode 1 acts only while the activity exists and is not finishing: it dismisses
                // the dialog, then triggers back navigation if the flag is set.
                if (activity != null && !activity.isFinishing()) {
                    dialogInterface.dismiss();
                    if (this.finishActivity) {
                        activity.onBackPressed();
                    }
                }
                return;
        }
    }

    public DismissClickListener(boolean finishActivity, Activity activity) {
        this.mode = 0;
        this.finishActivity = finishActivity;
        this.activity = activity;
    }
}
