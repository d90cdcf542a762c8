/*
 * Closes a dialog when one of its buttons is pressed, with behavior picked by an index fixed at
 * construction. Indexes 0 through 25 only dismiss the dialog. Every other value, negative ones
 * included, first posts a tracking event through TrackingCookies and then dismisses. The pressed
 * button is never read, so all buttons sharing one listener act alike.
 */
package app.orderhistory;

import android.content.DialogInterface;

import app.tracking.TrackingCookies;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the switch branch in onClick; it is final, so a listener behaves the same way on
     * every click.
     */
    public final int index;

    public DismissDialogListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        // Each listed case ends with return, so no case falls through to the tracking call.
        switch (this.index) {
            case 0:
                di.dismiss();
                return;
            case 1:
                di.dismiss();
                return;
            case 2:
                di.dismiss();
                return;
            case 3:
                di.dismiss();
                return;
            case 4:
                di.dismiss();
                return;
            case 5:
                di.dismiss();
                return;
            case 6:
                di.dismiss();
                return;
            case 7:
                di.dismiss();
                return;
            case 8:
                di.dismiss();
                return;
            case 9:
                di.dismiss();
                return;
            case 10:
                di.dismiss();
                return;
            case 11:
                di.dismiss();
                return;
            case 12:
                di.dismiss();
                return;
            case 13:
                di.dismiss();
                return;
            case 14:
                di.dismiss();
                return;
            case 15:
                di.dismiss();
                return;
            case 16:
                di.dismiss();
                return;
            case 17:
                di.dismiss();
                return;
            case 18:
                di.dismiss();
                return;
            case 19:
                di.dismiss();
                return;
            case 20:
                di.dismiss();
                return;
            case 21:
                di.dismiss();
                return;
            case 22:
                di.dismiss();
                return;
            case 23:
                di.dismiss();
                return;
            case 24:
                di.dismiss();
                return;
            case 25:
                di.dismiss();
                return;
            default:
                // Reached for any index outside 0 to 25, for example 26 or -1; the event is posted
                // before dismissing, with a null first argument and the fixed values shown.
                TrackingCookies.postEventPayload(null, 80035, "");
                di.dismiss();
                return;
        }
    }
}
