/*
 * Stand-in for the Warning of the 3-D Secure 2 SDK that no registry serves: a device-security
 * warning with its id (a), message (b) and severity (c).
 */
package com.nsoftware.ipworks3ds.sdk;

public class Warning {

    public enum Severity {
        LOW,
        MEDIUM,
        HIGH
    }

    public final String a;
    public final String b;
    public final Severity c;

    public Warning(String id, String message, Severity severity) {
        this.a = id;
        this.b = message;
        this.c = severity;
    }
}
