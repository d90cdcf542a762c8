// Stand-in for the Airship SDK (no registry serves it): one row of its preferences table, a
// preference's key and its stored value.
package com.urbanairship;

public final class q_2 {
    /** The preference's key (column _id). */
    public String a;
    /** The stored value (column value). */
    public String b;
}
