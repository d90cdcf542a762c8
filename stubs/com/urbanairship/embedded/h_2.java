/*
 * Stand-in for a dimension of an Airship embedded view (the Airship messaging SDK, which no
 * registry serves): a size in pixels, or a layout-params constant (-1 match parent, -2 wrap
 * content), and whether it is an exact pixel size.
 */
package com.urbanairship.embedded;

public class h_2 {
    public final int size;
    public final boolean exact;

    public h_2(int size, boolean exact) {
        this.size = size;
        this.exact = exact;
    }
}
