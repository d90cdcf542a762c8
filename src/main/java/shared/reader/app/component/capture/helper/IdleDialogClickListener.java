package shared.reader.app.component.capture.helper;

import android.content.Context;
import android.content.DialogInterface;

import com.calberel.android.framework.component.zxing.BaseScannerActivity;
import com.calberel.android.framework.core.R;

/**
 * The "Ok" button of the scanner's idle dialog (nothing decoded for a while): closes the dialog
 * and asks the scanner's handler to restart the preview, so scanning goes on.
 */
public final class IdleDialogClickListener implements DialogInterface.OnClickListener {
    private final BaseScannerActivity activity;

    /** The scanner and the dialog's context, which its caller gives as the same activity. */
    public IdleDialogClickListener(BaseScannerActivity activity, Context context) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (activity.handler != null && !activity.isFinishing()) {
            activity.handler.sendEmptyMessage(R.id.restart_preview);
        }
    }
}
