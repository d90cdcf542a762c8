// Stand-in for the Airship messaging SDK's layout views (no registry serves it): the state that
// the shown layouts share, by key; a layout's end clears it.
package com.urbanairship.android.layout.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class e_2 {
    public static final Map<Object, Object> a = new ConcurrentHashMap<>();

    private e_2() {
    }
}
