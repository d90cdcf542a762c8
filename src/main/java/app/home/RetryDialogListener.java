/*
 * Dialog button handler that repeats AccountListAdapter.openSection with the arguments captured
 * when the offline alert was shown.
 */
package app.home;

import android.content.Context;
import android.content.DialogInterface;

public final class RetryDialogListener implements DialogInterface.OnClickListener {
    public final AccountListAdapter owner;
    public final Context context;
    public final String cookieDomain;
    public final String omnitureName;
    public final boolean cartVisible;

    public RetryDialogListener(AccountListAdapter adapter, Context ctx, String cookie, String omniture, boolean cartFlag) {
        this.owner = adapter;
        this.context = ctx;
        this.cookieDomain = cookie;
        this.omnitureName = omniture;
        this.cartVisible = cartFlag;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The button index is ignored; openSection checks the network again and may show another
        // alert.
        owner.openSection(context, cookieDomain, omnitureName, cartVisible);
    }
}
