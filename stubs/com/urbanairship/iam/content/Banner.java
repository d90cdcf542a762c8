/*
 * Stand-in for the Airship messaging SDK (which no registry serves): a banner in-app message, here
 * only where it is placed on the screen.
 */
package com.urbanairship.iam.content;

public final class Banner {
    private Banner() {
    }

    public enum Placement {
        TOP,
        BOTTOM
    }
}
