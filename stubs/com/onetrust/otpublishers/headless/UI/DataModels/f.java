// Stand-in for the OneTrust consent SDK (no registry serves it): one row of the SDK list screen; a
// holds the SDK's id.
package com.onetrust.otpublishers.headless.UI.DataModels;

public class f {
    public String a;

    public f(String a) {
        this.a = a;
    }
}
