// Stand-in for the Airship SDK (no registry serves it): a custom accessibility action of one of
// its layout views, which the view hands to its action callback when the action is performed.
package com.urbanairship.android.layout.info;

public class a_2 {
    /** The label that accessibility services announce for the action. */
    public final String a;

    public a_2(String label) {
        this.a = label;
    }
}
