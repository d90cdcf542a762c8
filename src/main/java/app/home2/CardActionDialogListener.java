/*
 * Dialog button handler for NoCardFragment whose mode picks the retry action: mode 0 reruns
 * showConnectionAlert and any other mode reruns startAddCardFlow.
 */
package app.home2;

import android.content.DialogInterface;

public final class CardActionDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final NoCardFragment fragment;

    public CardActionDialogListener(NoCardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // NoCardFragment passes 0 from showConnectionAlert and 1 from startAddCardFlow, so the
        // button repeats whichever step found no network.
        switch (mode) {
            case 0:
                fragment.showConnectionAlert();
                break;
            default:
                fragment.startAddCardFlow();
                break;
        }
    }
}
