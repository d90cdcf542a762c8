/*
 * Stand-in for the Airship messaging SDK (which no registry serves): the info of a layout's web
 * view, whose b is the URL that it loads.
 */
package com.urbanairship.android.layout.info;

public final class m1_2 {
    public final String b;

    public m1_2(String url) {
        this.b = url;
    }
}
