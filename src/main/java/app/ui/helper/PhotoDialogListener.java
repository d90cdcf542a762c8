/*
 * Handles clicks on a dialog, with the behavior fixed by a mode chosen at construction. Mode 0
 * dismisses the dialog and shows a short toast asking the user to allow photo and video capture.
 * Any other mode dismisses the dialog and opens the app settings screen through
 * PermissionNotificationUtils, passing 5051.
 */
package app.ui.helper;

import android.content.DialogInterface;
import android.widget.Toast;

import com.veltatia.mobile.walgreen.BaseAppActivity;
import com.calberel.android.cui.util.PermissionNotificationUtils;

public final class PhotoDialogListener implements android.content.DialogInterface.OnClickListener {
    public final int mode;
    public final BaseAppActivity activity;

    @Override
    public final void onClick(DialogInterface v, int i) {
        switch (mode) {
            // Mode 0 dismisses and shows a short toast.
            case 0:
                v.dismiss();
                Toast.makeText(activity, "To take a photo, allow ExampleStore to take pictures and record video", Toast.LENGTH_SHORT).show();
                break;
            // Every nonzero mode, including a negative one, takes this path.
            default:
                v.dismiss();
                PermissionNotificationUtils.openAppSettings(activity, 5051);
                break;
        }
    }

    public PhotoDialogListener(BaseAppActivity baseAppActivity, int n) {
        this.mode = n;
        this.activity = baseAppActivity;
    }
}
