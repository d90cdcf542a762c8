/*
 * Dialog click handler whose constructor action chooses the response: action 0 opens the
 * exact-alarm scheduling settings screen for the package that UAirship.e() names, and any other
 * action calls AppUtils.openTelreZa with false.
 */
package permissions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.urbanairship.UAirship;

import app.util2.AppUtils;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final Context context;

    public PermissionDialogClickListener(Context context, int i) {
        this.action = i;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked button index is ignored; only action decides.
        switch (action) {
            case 0:
                context.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + UAirship.e())));
                return;
            default:
                AppUtils.openTelreZa(context, false);
                return;
        }
    }
}
