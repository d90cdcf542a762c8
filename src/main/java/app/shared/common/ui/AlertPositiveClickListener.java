package app.shared.common.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.calberel.android.cui.Alert;

/**
 * Positive button of the GPS confirmation alert: closes it and opens the location settings, where
 * the user can turn location on.
 */
public final class AlertPositiveClickListener implements DialogInterface.OnClickListener {
    public final Alert alert;
    public final Context context;
    public final Alert.AlertType type;

    public AlertPositiveClickListener(Alert alert, Context context, Alert.AlertType type) {
        this.alert = alert;
        this.context = context;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.type == Alert.AlertType.GPS_CONFIRMATION) {
            this.context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }
}
