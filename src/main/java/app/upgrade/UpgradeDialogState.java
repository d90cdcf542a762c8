package app.upgrade;

import android.app.AlertDialog;

/**
 * The upgrade notification dialog on screen, if any: set when it is shown, cleared when one of
 * its buttons ends it.
 */
public final class UpgradeDialogState {

    public static AlertDialog dialog;

    private UpgradeDialogState() {
    }
}
