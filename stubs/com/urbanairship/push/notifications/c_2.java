/*
 * Stand-in for the Airship messaging SDK (which no registry serves): what a notification action
 * button is built from, as the XML parser fills it: its id, label (b a string resource, or f the
 * text itself), icon resource (c), whether it opens the app (d) and its description (e).
 */
package com.urbanairship.push.notifications;

public final class c_2 {
    public final String a;
    public int b;
    public int c;
    public boolean d;
    public String e;
    public String f;

    public c_2(String id) {
        this.a = id;
    }
}
