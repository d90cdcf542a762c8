/*
 * Dialog button listener that opens a stored link in a BootsGarteRenActivity when the button is
 * pressed, either in a custom tab or as a deep link, depending on the action code given at
 * construction.
 */
package android.appcompat.base;

import android.content.DialogInterface;

import com.nornenix.flagship.android.app.deviceregistration.ui.BootsGarteRenActivity;

public final class GarteRenClickListener implements DialogInterface.OnClickListener {

    public final int clickAction;
    public final BootsGarteRenActivity activity;
    public final String payload;

    public GarteRenClickListener(BootsGarteRenActivity activity, String url,
                                    int clickAction) {
        this.clickAction = clickAction;
        this.activity = activity;
        this.payload = url;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final String content = payload;
        final BootsGarteRenActivity activity = this.activity;
        // Action 0 opens the payload through openInChromeTab; every other code sends it to
        // openDeepLink. The button index i is not used.
        switch (clickAction) {
            case 0:
                activity.openInChromeTab(content);
                break;
            default:
                activity.openDeepLink(content);
        }
    }
}
