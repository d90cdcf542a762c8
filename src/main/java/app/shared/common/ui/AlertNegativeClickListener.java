package app.shared.common.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.calberel.android.cui.Alert;

/**
 * Negative button of the GPS confirmation alert: closes the alert and leaves location off.
 */
public final class AlertNegativeClickListener implements DialogInterface.OnClickListener {
    public final Alert alert;
    public final Context context;
    public final Alert.AlertType type;

    public AlertNegativeClickListener(Alert alert, Context context, Alert.AlertType type) {
        this.alert = alert;
        this.context = context;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
