/*
 * Dialog click listener whose action depends on the mode given at construction. Mode 0 dismisses
 * the dialog and passes the activity to f.s. Any other mode dismisses it, resets the static state
 * on OneTrustIabHelper and saves a home-icon-tapped flag. It then navigates to the route_go route
 * with a clear-top intent and finally passes the activity to f.n.
 */
package dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.urbanairship.f;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.mobile.android.bootscommon.R;

import app.login.listeners.OneTrustIabHelper;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Activity activity;

    public ActivityDialogClickListener(Activity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked button index is ignored; only mode picks the branch.
        switch (mode) {
            case 0: {
                dialogInterface.dismiss();
                f.s(this.activity);
                return;
            }
            default: {
                Activity activity = this.activity;
                dialogInterface.dismiss();
                // These shared static fields are reset before navigation starts, so any code that
                // reads them afterwards sees selectedIndex 1 and no cached value.
                OneTrustIabHelper.selectedIndex = 1;
                OneTrustIabHelper.cachedValue = null;
                // Stored under IS_HOME_ICON_TAPPED before navigating, so the flag is already set
                // when the target screen opens.
                PreferenceStore.saveBoolean(activity, "IS_HOME_ICON_TAPPED", true);
                Intent intent = new Intent();
                // Activities above an existing instance of the target are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The route text is read from the activity's resources at click time.
                LaunchIntentManager.navigateWithConfig(activity, activity.getString(R.string.route_go), intent);
                f.n(activity);
            }
        }
    }
}
