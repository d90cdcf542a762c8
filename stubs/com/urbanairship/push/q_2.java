// Stand-in for the push SDK's notification state holder (Airship, which no registry serves), under
// its short name: c holds pending values and d records that the state has changed.
package com.urbanairship.push;

import java.util.ArrayList;
import java.util.List;

public class q_2 {
    public final List<Object> c = new ArrayList<>();
    public boolean d;
}
