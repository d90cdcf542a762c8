// Stand-in for the Airship messaging SDK (no registry serves it): the timer of a pager's pages. It
// holds the page shown (a) and when it was shown (c); a(time) closes that page's spell.
package com.urbanairship.iam.adapter.layout;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public Object a;
    public long c;
    /** Each page shown so far with how long it stayed, in the order they were left. */
    public final List<Object[]> b = new ArrayList<>();

    public void a(long time) {
        if (a != null) {
            b.add(new Object[]{a, time - c});
        }
    }
}
