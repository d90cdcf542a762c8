// Stand-in for the OneTrust consent SDK (no registry serves it): the sync notification's screen
// state, as its focus handlers and setup read it (b_2: the state's step, e: the notification's
// UI settings as JSON).
package com.onetrust.otpublishers.headless.Internal.syncnotif;

public class d_2 {
    public int b_2;
    public Object e;
}
