/*
 * Stand-in for an Airship schedule (the Airship messaging SDK, which no registry serves): its
 * identifier and the data it runs.
 */
package com.urbanairship.automation;

public final class m {
    public final String a;
    public final k k_2;

    public m(String identifier, k data) {
        this.a = identifier;
        this.k_2 = data;
    }
}
