package shared.reader.app.component.capture.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.calberel.android.framework.component.zxing.CaptureActivityHandler;

/**
 * The "cancel" button of the scanner's not-a-link dialog: closes the dialog and the scanner,
 * handing the scan it was given back to the caller (the only use the given intent implies).
 */
public final class CancelClickListener implements View.OnClickListener {
    private final CaptureActivityHandler handler;
    private final Dialog dialog;
    private final Intent result;

    public CancelClickListener(CaptureActivityHandler handler, Dialog dialog, Intent result) {
        this.handler = handler;
        this.dialog = dialog;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        handler.activity.setResult(Activity.RESULT_OK, result);
        handler.activity.finish();
    }
}
