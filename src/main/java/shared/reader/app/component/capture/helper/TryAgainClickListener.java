package shared.reader.app.component.capture.helper;

import android.app.Dialog;
import android.view.View;

import com.calberel.android.framework.component.zxing.CaptureActivityHandler;
import com.calberel.android.framework.core.R;

/**
 * The "try again" button of the scanner's not-a-link dialog: closes the dialog and asks the
 * handler to restart the preview, so the next frame is decoded.
 */
public final class TryAgainClickListener implements View.OnClickListener {
    private final CaptureActivityHandler handler;
    private final Dialog dialog;

    public TryAgainClickListener(CaptureActivityHandler handler, Dialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        handler.sendEmptyMessage(R.id.restart_preview);
    }
}
