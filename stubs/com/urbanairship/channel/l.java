/*
 * Stand-in for a short-named class of the Airship messaging SDK (no registry serves it): the
 * channel paired with one of its parts, as the SDK's own supplier builds it; it holds both.
 */
package com.urbanairship.channel;

public final class l {
    public final AirshipChannel a;
    public final Object b;

    public l(AirshipChannel channel, Object part) {
        a = channel;
        b = part;
    }
}
