/*
 * Reopens the web login flow from a dialog button, forwarding the stored action and flags to
 * LoginDialogFragment.openWebPage.
 */
package app.login2;

import android.content.DialogInterface;

public final class DialogClickListener
        implements DialogInterface.OnClickListener {

    public final LoginDialogFragment fragment;
    public final String pageName;
    public final String action;
    public final boolean allowNewUser;
    public final boolean keepSignedIn;

    public DialogClickListener(
            LoginDialogFragment fragment,
            String pageName,
            String action,
            boolean allowNewUser,
            boolean keepSignedIn
    ) {
        this.fragment = fragment;
        this.pageName = pageName;
        this.action = action;
        this.allowNewUser = allowNewUser;
        this.keepSignedIn = keepSignedIn;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the page name "Appointment booking" (in any case) is passed on, and every other
        // name becomes an empty string; the fourth openWebPage argument is always false here.
        String pn = this.pageName;
        if (!pn.equalsIgnoreCase("Appointment booking")) {
            pn = "";
        }

        fragment.openWebPage(pn, this.action, this.allowNewUser, false, this.keepSignedIn);
    }

}
