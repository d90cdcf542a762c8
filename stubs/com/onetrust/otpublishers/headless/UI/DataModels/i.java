// Stand-in for the OneTrust consent SDK (no registry serves it): one row of its own list UI; a
// holds the row's id, which a row click hands to the list's callback.
package com.onetrust.otpublishers.headless.UI.DataModels;

public class i {
    public String a;

    public i(String a) {
        this.a = a;
    }
}
