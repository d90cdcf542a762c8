/*
 * Stand-in for the builder of the Airship take-off options (AirshipConfigOptions), which no
 * registry serves: the app sets its fields and builds the options with b().
 */
package com.urbanairship;

import java.util.List;

public final class b {
    /** Production app key and secret. */
    public String c;
    public String d;
    /** Development app key and secret. */
    public String e;
    public String f;
    /** URL allow lists: all URLs, the JavaScript interface scope and the open-URL scope. */
    public List<String> k;
    public List<String> l;
    public List<String> m;
    /** Whether the production key and secret are used. */
    public boolean n;
    /** Whether channel creation waits until the app enables it. */
    public boolean o;
    /** Whether analytics is enabled. */
    public boolean p;
    /** The log level (android.util.Log priority). */
    public int u = 6;
    /** Whether take-off waits for the first remote config. */
    public boolean v;
    /** The large and the small notification icon, and the accent colour. */
    public int z;
    public int y_2;
    public int A;

    /**
     * Builds the options. A missing app key (no app configuration downloaded yet) is kept as it is:
     * the Airship servers can't be reached from this build in any case.
     */
    public AirshipConfigOptions b() {
        return new AirshipConfigOptions(this);
    }
}
