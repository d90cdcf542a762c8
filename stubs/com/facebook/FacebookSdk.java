// Stand-in for the Facebook Android SDK's core (its public members differ from the calls here); called members only.
package com.facebook;

import java.util.HashSet;

/** j turns debug logging on; b holds the enabled logging behaviours. */
public class FacebookSdk {
    public static volatile boolean j;
    public static final HashSet<LoggingBehavior> b = new HashSet<>();

}
