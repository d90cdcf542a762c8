// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it): the hub's
// registry of events awaiting a response (a): first maps an event id to its response callback,
// second to its timeout task.
package com.adobe.marketing.mobile;

import android.util.Pair;

import java.util.concurrent.ConcurrentHashMap;

public final class b {
    public static final Pair<ConcurrentHashMap<Object, Object>, ConcurrentHashMap<Object, Object>> a =
            new Pair<>(new ConcurrentHashMap<>(), new ConcurrentHashMap<>());

    private b() {
    }
}
